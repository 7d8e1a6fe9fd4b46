package fme;

/**
 * Validador do ano de candidatura: entre ano_inicial e ano_final.
 */
class CFType_AnoCand extends CFType
{
   static int ano_inicial = 1900, ano_final = 9999;

   CFType_AnoCand ()
   {
      super ("Ano de Candidatura inválido", "\\d{4}");
   }

   String parse (String s)
   {
      if (super.parse (s) == null) return null;
      int ano = Integer.parseInt (s);
      return (ano < ano_inicial || ano > ano_final) ? null : s;
   }
}
