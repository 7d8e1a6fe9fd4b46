/*
 * Adapts a CBTabela to a Swing JTable as its table model, showing only visible columns through the
 * index list vis. Edits pass through the column's validator, are stored in the row array, refresh
 * the view and then call the table's on_update. refresh appends an empty row whenever the last row
 * is not empty, so new rows are typed there.
 */
package fme;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Gestor de uma tabela: liga os dados de um CBTabela a uma JTable.
 * Mantém uma linha vazia no fim, onde se acrescentam linhas.
 */
class CHTabela extends AbstractTableModel
{
   CBTabela tabela;
   JTable   table;
   int      width;
   Vector   vis = new Vector (); // índices das colunas visíveis

   void start (CBTabela t, JTable jt)
   {
      tabela = t;
      table  = jt;
      // Builds vis in column order; view column c maps to cols[vis[c]].
      for (int i = 0; i < t.cols.length; i++)
         if (t.cols[i].visible) vis.add (Integer.valueOf (i));
      jt.setModel (this);
      jt.getTableHeader ().setReorderingAllowed (false);
      // Commits a cell edit when the table loses focus.
      jt.putClientProperty ("terminateEditOnFocusLost", Boolean.TRUE);
      DefaultTableCellRenderer r = new DefaultTableCellRenderer ();
      r.setHorizontalAlignment (SwingConstants.RIGHT);
      for (int c = 0; c < vis.size (); c++)
         if (col (c).vld instanceof CFType_Num) jt.getColumnModel ().getColumn (c).setCellRenderer (r);
      refresh ();
   }

   CHTabColModel col (int c)
   {
      return tabela.cols[((Integer)vis.elementAt (c)).intValue ()];
   }

   /** largura da coluna (parte de width) e o seu renderer (null: texto) */
   void set_col_text (int col, double share, TableCellRenderer renderer)
   {
      // col is a data column index and is turned into its view position; a column that is not
      // visible gives -1, which getColumn does not accept.
      int c = vis.indexOf (Integer.valueOf (col));
      table.getColumnModel ().getColumn (c).setPreferredWidth ((int)(share * width));
      if (renderer != null) table.getColumnModel ().getColumn (c).setCellRenderer (renderer);
   }

   public int getRowCount () { return tabela.dados.size (); }

   public int getColumnCount () { return vis.size (); }

   public String getColumnName (int c) { return col (c).col_name; }

   public Object getValueAt (int r, int c)
   {
      String v = ((String[])tabela.dados.elementAt (r))[((Integer)vis.elementAt (c)).intValue ()];
      return col (c).vld == null ? v : col (c).vld.format (v);
   }

   public boolean isCellEditable (int r, int c) { return col (c).editable; }

   public void setValueAt (Object o, int r, int c)
   {
      String s = o.toString ().trim ();
      // Empty text skips validation and clears the cell; text the validator refuses causes a beep
      // and leaves the cell unchanged.
      if (col (c).vld != null && s.length () > 0) s = col (c).vld.parse (s);
      if (s == null) { Toolkit.getDefaultToolkit ().beep (); return; }
      ((String[])tabela.dados.elementAt (r))[((Integer)vis.elementAt (c)).intValue ()] = s;
      // An edit in the last row makes refresh append a new empty row before on_update runs.
      refresh ();
      tabela.on_update (r, col (c).col_tag);
   }

   /** somas e linha vazia no fim */
   void refresh ()
   {
      int n = tabela.dados.size ();
      if (n == 0 || !tabela.isRowEmpty (n - 1)) tabela.dados.add (tabela.new_row ());
      fireTableDataChanged ();
   }

   void refresh_header ()
   {
      for (int c = 0; c < vis.size (); c++)
         table.getColumnModel ().getColumn (c).setHeaderValue (getColumnName (c));
      table.getTableHeader ().repaint ();
   }
}
