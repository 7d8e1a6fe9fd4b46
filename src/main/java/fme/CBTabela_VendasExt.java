/*
 * Defines the indirect-export sales table: a free-row table with a client column and six amount
 * columns, all stored, editable and visible. When its page exists it attaches a plain CHTabela
 * handler to the page's JTable and sets column widths as shares of the scroll pane's width. Any
 * cell change makes CBData.CondAcesso recompute through calc_vol_neg_int.
 */
package fme;

/**
 * Vendas ao exterior indirectas: vendas a cada cliente exportador e os volumes de negócios desse cliente.
 */
class CBTabela_VendasExt extends CBTabela
{
   public String getPagina () { return "VendasExt"; }

   Frame_VendasExt P;

   CBTabela_VendasExt ()
   {
      tag  = "VendasExt";
      cols = new CHTabColModel[] {
         new CHTabColModel ("cliente", "Cliente", true, true, true, null),
         new CHTabColModel ("vendas_pre", "Vendas pré", true, true, true, CFLib.VLD_VALOR),
         new CHTabColModel ("vendas_pos", "Vendas pós", true, true, true, CFLib.VLD_VALOR),
         new CHTabColModel ("vol_neg_int_pre", "VN Int. pré", true, true, true, CFLib.VLD_VALOR),
         new CHTabColModel ("vol_neg_int_pos", "VN Int. pós", true, true, true, CFLib.VLD_VALOR),
         new CHTabColModel ("vol_neg_tt_pre", "VN Total pré", true, true, true, CFLib.VLD_VALOR),
         new CHTabColModel ("vol_neg_tt_pos", "VN Total pós", true, true, true, CFLib.VLD_VALOR)};
      P = (Frame_VendasExt)fmeFrame.Paginas.getPage ("VendasExt");
      // Columns are set before this check, so the table can still be read and written without its
      // page, although it stays unstarted.
      if (P == null) return;
      started = true;
      init_handler (new CHTabela (), P.getJTable_VendasExt ());
      P.getJTable_VendasExt ().addKeyListener (new TableKeyListener (this));
      // width must be set before set_col_text, which multiplies each share by it; the shares add
      // up to 0.28 + 6 × 0.12 = 1.0 of the pane.
      handler.width = P.getJScrollPane_VendasExt ().getWidth ();
      handler.set_col_text (0, 0.28, null);
      for (int c = 1; c < cols.length; c++)
         handler.set_col_text (c, 0.12, null);
   }

   void on_update (int row, String col_tag)
   {
      CBData.CondAcesso.calc_vol_neg_int ();
   }
}
