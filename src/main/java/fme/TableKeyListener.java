/*
 * Listens for keys on a JTable. Pressing Delete on a selected cell that the CBTabela handler
 * reports as editable writes an empty string there through the handler.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Teclas numa tabela: Delete limpa a célula escolhida, se editável.
 */
class TableKeyListener extends KeyAdapter
{
   CBTabela tabela;

   TableKeyListener (CBTabela tabela)
   {
      this.tabela = tabela;
   }

   public void keyPressed (KeyEvent e)
   {
      JTable t = (JTable)e.getSource ();
      int    r = t.getSelectedRow (), c = t.getSelectedColumn ();
      if (e.getKeyCode () == KeyEvent.VK_DELETE && r >= 0 && c >= 0 && tabela.handler.isCellEditable (r, c))
         tabela.handler.setValueAt ("", r, c);
   }
}
