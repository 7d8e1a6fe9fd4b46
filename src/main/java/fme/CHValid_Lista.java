/*
 * Shows validation results in a dialog with one row per message, giving its type, page title,
 * group title and text, built from page groups that each hold record groups. Rows come from the
 * messages of each page group's subgroups. grupos keeps, for each row, the group it came from, so
 * selecting a row opens that group's page through getPagina. The title counts errors and warnings
 * through fmeFrame.count.
 */
package fme;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Janela com as mensagens da validação: página › grupo › mensagem.
 * Escolher uma linha mostra a página do grupo.
 */
class CHValid_Lista extends JDialog
{
   private static final long serialVersionUID = 1L;

   Vector grupos = new Vector (); // grupo de cada linha
   JTable table;

   CHValid_Lista (final fmeFrame frame, Vector grps)
   {
      super (frame, "Validação: " + fmeFrame.count (grps, 'E') + " erro(s), " + fmeFrame.count (grps, 'W') + " aviso(s)");
      DefaultTableModel m = new DefaultTableModel (new String[] {"", "Página", "Grupo", "Mensagem"}, 0) {
         // Read-only cells; the table is only for choosing a message.
         public boolean isCellEditable (int r, int c) { return false; }
      };
      for (int i = 0; i < grps.size (); i++)
      {
         CHValid_Grp pg = (CHValid_Grp)grps.elementAt (i);
         for (int j = 0; j < pg.grps.size (); j++)
         {
            CHValid_Grp g = (CHValid_Grp)pg.grps.elementAt (j);
            for (int k = 0; k < g.msgs.size (); k++)
            {
               CHValid_Msg msg = (CHValid_Msg)g.msgs.elementAt (k);
               // Any type other than 'W' is shown as an error.
               m.addRow (new String[] {msg.tipo == 'W' ? "Aviso" : "Erro", pg.titulo, g.titulo, msg.msg});
               // Added in step with addRow, so an index in grupos equals the table row index.
               grupos.add (g);
            }
         }
      }
      table = new JTable (m);
      table.setFont (fmeFrame.letra);
      table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
      table.getColumnModel ().getColumn (0).setPreferredWidth (50);
      table.getColumnModel ().getColumn (1).setPreferredWidth (180);
      table.getColumnModel ().getColumn (2).setPreferredWidth (220);
      table.getColumnModel ().getColumn (3).setPreferredWidth (500);
      table.getSelectionModel ().addListSelectionListener (new ListSelectionListener () {
         public void valueChanged (ListSelectionEvent e) {
            // A cleared selection gives -1, which is ignored.
            if (table.getSelectedRow () >= 0)
               frame.show_page (((CHValid_Grp)grupos.elementAt (table.getSelectedRow ())).reg.getPagina ());
         }
      });
      getContentPane ().add (new JScrollPane (table));
      setSize (950, 300);
      setLocationRelativeTo (frame);
   }
}
