package fme;

/**
 * Modelo de uma coluna de tabela.
 */
class CHTabColModel
{
   String  col_tag, col_name;
   boolean xml, editable, visible;
   CFType  vld;
   boolean disable_row_calc = false; // coluna fora das somas das linhas

   CHTabColModel (String tag, String name, boolean xml, boolean editable, boolean visible, CFType vld)
   {
      col_tag       = tag;
      col_name      = name;
      this.xml      = xml;
      this.editable = editable;
      this.visible  = visible;
      this.vld      = vld;
   }
}
