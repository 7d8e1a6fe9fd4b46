package fme;

/**
 * Gestor de uma tabela de linhas fixas: linhas não editáveis e linhas calculadas
 * ($soma(+a,+b,-c,...) soma as linhas indicadas nas colunas sem disable_row_calc).
 */
class CHTabQuadro extends CHTabela
{
   boolean[] row_editable;
   String[]  row_autocalc;

   void start_rows ()
   {
      int n = tabela.dados.size ();
      row_editable = new boolean[n];
      row_autocalc = new String[n];
      java.util.Arrays.fill (row_editable, true);
      table.setRowHeight (18);
   }

   public boolean isCellEditable (int r, int c)
   {
      return super.isCellEditable (r, c) && row_editable[r];
   }

   /** valor calculado da linha r na coluna c ("" se nenhuma parcela tem valor) */
   String soma (int r, int c)
   {
      String[] p = row_autocalc[r].replaceAll ("[$soma() ]", "").split (",");
      double  t = 0;
      boolean vazio = true;
      for (int i = 0; i < p.length; i++)
      {
         int    row = Integer.parseInt (p[i].substring (1));
         String v   = row_autocalc[row] != null ? soma (row, c) : ((String[])tabela.dados.elementAt (row))[c];
         if (v.length () == 0) continue;
         vazio = false;
         t += (p[i].charAt (0) == '-' ? -1 : 1) * _lib.to_double (v);
      }
      return vazio ? "" : _lib.to_string (t);
   }

   void refresh ()
   {
      for (int r = 0; row_autocalc != null && r < row_autocalc.length; r++)
         for (int c = 0; row_autocalc[r] != null && c < tabela.cols.length; c++)
            if (!tabela.cols[c].disable_row_calc) ((String[])tabela.dados.elementAt (r))[c] = soma (r, c);
      fireTableDataChanged ();
   }
}
