/*
 * Holds fixed code and designation tables as shared static instances. getTabela picks one of them
 * by name, and getDesign maps a code to its text by a linear scan.
 */
package fme;

/**
 * Tabelas de códigos: código e designação.
 */
class CTabelas
{
   static final CTabelas NUTS_II = new CTabelas (new String[][] {
      {"11", "Norte"},
      {"16", "Centro"},
      {"17", "Lisboa"},
      {"18", "Alentejo"},
      {"15", "Algarve"},
      {"20", "Região Autónoma dos Açores"},
      {"30", "Região Autónoma da Madeira"}});

   static final CTabelas EEC = new CTabelas (new String[][] {
      {"01", "Pólo de Competitividade e Tecnologia"},
      {"02", "Outro Cluster"},
      {"03", "Programa de Valorização Económica de Recursos Endógenos (PROVERE)"},
      {"04", "Acção de Regeneração e Desenvolvimento Urbano (ARDU)"}});

   String[][] dados;

   CTabelas (String[][] dados)
   {
      // The array reference is stored as given, so any later change to the caller's array shows
      // through here.
      this.dados = dados;
   }

   /**
    * Only the exact string "NUTS_II" selects NUTS_II. Every other name, unknown ones included,
    * yields EEC, and a null name throws NullPointerException.
    */
   static CTabelas getTabela (String nome)
   {
      return nome.equals ("NUTS_II") ? NUTS_II : EEC;
   }

   /**
    * Returns the designation of the first row whose code equals cod, e.g. "17" on NUTS_II gives
    * "Lisboa". With no match, or a null cod, it returns "".
    */
   String getDesign (String cod)
   {
      for (int i = 0; i < dados.length; i++)
         if (dados[i][0].equals (cod)) return dados[i][1];
      return "";
   }
}
