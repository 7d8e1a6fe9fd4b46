/*
 * Ties a field to a combo box whose items are a blank followed by each description in the code
 * table, in table order.
 */
package fme;

import javax.swing.JComboBox;

/**
 * Campo de escolha numa tabela de códigos (CTabelas); o valor é o código.
 */
class CHCampo_Combo extends CHCampo
{
   JComboBox comp;
   CTabelas  tabela;

   CHCampo_Combo (String tag, String tabela, JComboBox comp, CBRegisto reg)
   {
      super (tag, reg);
      this.comp   = comp;
      this.tabela = CTabelas.getTabela (tabela);
      comp.addItem ("");
      for (int i = 0; i < this.tabela.dados.length; i++)
         comp.addItem (this.tabela.dados[i][1]);
   }

   boolean extract ()
   {
      int i = comp.getSelectedIndex ();
      // Item 0 is the blank, so item i maps to table row i-1, whose code becomes the value; no
      // selection (-1) also gives an empty value.
      v = i > 0 ? tabela.dados[i - 1][0] : "";
      return true;
   }

   void show ()
   {
      comp.setSelectedItem (tabela.getDesign (v));
   }
}
