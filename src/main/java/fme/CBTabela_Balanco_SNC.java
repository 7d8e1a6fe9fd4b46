/*
 * Builds the balance-sheet table from its page: a key column of accounts copied row by row from
 * CBData.Balanco_SNCFixed, plus n_anos value columns whose names follow the application year. It
 * takes over the fixed table's editable-row and calculated-row arrays, so both tables share the
 * same row rules, and it registers for ano_cand updates. Changes to val_p1 on rows 2 and 5 trigger
 * recalculations in CBData.CondAcesso.
 */
package fme;

/**
 * Valores do Balanço (SNC): uma coluna por ano (val_p1 = ano anterior ao da candidatura),
 * linhas com as contas, linhas editáveis e somas de CBTabela_Balanco_SNCFixed.
 */
class CBTabela_Balanco_SNC extends CBTabela
{
   public String getPagina () { return "Balanco_SNC"; }

   Frame_Balanco_SNC P14;

   CBTabela_Balanco_SNC ()
   {
      tag = "Balanco_SNC";
      P14 = (Frame_Balanco_SNC)fmeFrame.Paginas.getPage ("Balanco_SNC");
      // Without its page the table stays unstarted and has no columns.
      if (P14 == null) return;
      started = true;

      cols    = new CHTabColModel[P14.n_anos + 1];
      cols[0] = new CHTabColModel ("conta", "Conta", true, false, false, null);
      // Column 1 is val_p1 and later ones are val_0, val_1 and so on; with n_anos 3 the tags are
      // conta, val_p1, val_0 and val_1.
      for (int c = 1; c < cols.length; c++)
         cols[c] = new CHTabColModel (c == 1 ? "val_p1" : "val_" + (c - 2), "", true, true, true, CFLib.VLD_VALOR_S);
      cols[0].disable_row_calc = true;
      keyCol  = 0;
      col_ano = 1;

      CBTabela fixed = CBData.Balanco_SNCFixed;
      init_dados (fixed.dados.size ());
      for (int r = 0; r < dados.size (); r++)
         ((String[])dados.elementAt (r))[0] = fixed.getColValue ("conta", r);

      CHTabQuadro q = new CHTabQuadro ();
      init_handler (q, P14.getJTable_Balanco ());
      P14.getJTable_Balanco ().addKeyListener (new TableKeyListener (this));
      // start_rows must follow init_handler because it sizes its arrays from the rows and uses the
      // JTable set by start; the arrays it builds are then replaced by the fixed table's.
      q.start_rows ();
      q.row_editable = ((CHTabQuadro)fixed.handler).row_editable;
      q.row_autocalc = ((CHTabQuadro)fixed.handler).row_autocalc;
      CBData.Params.bind_ano_cand_update (this);
   }

   void on_update (int row, String col_tag)
   {
      if (!"val_p1".equals (col_tag)) return;
      if (row == 2) CBData.CondAcesso.calc_activos (2, "act_fixo_tang");
      if (row == 5) CBData.CondAcesso.calc_activos (5, "act_intang");
   }
}
