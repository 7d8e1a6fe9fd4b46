/*
 * Builds a fixed-layout page with a title, a logo, a table section with Ins and Up buttons, and a
 * word-wrapped text area for a written justification, and implements the Pagina_Base page
 * operations. Components are created lazily by getters chained from initialize. The Ins and Up
 * handlers edit the row vector CBData.VendasExt.dados directly and then call its handler's
 * refresh. clear_page empties both the table record and the text record, then recomputes a value
 * in CBData.CondAcesso. print_page must run before print, which forwards to the handler that
 * print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Frame_VendasExt extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page and used by print, so it is null until the first print_page.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P11 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_VendasExt = null;
	private JLabel jLabel_VendasExt = null;
	private JScrollPane jScrollPane_VendasExt = null;
	private JTable jTable_VendasExt = null;
	private JButton jButton_VendasExtIns = null;
	private JButton jButton_VendasExtUp = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	String tag = "";
	/**
	 * Height reported by getSize. The two panels span y 50 to 310 and y 320 to 585, both within
	 * 600.
	 */
	int h = 600;

	public Frame_VendasExt() {
		initialize();
	}

	/**
	 * Returns 660 by h, not the 690 by 700 given to setSize.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	/**
	 * Only the tag is kept; params is unused.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(690, 700);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P11 = new JLabel();
			jLabel_P11.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P11.setText("   VENDAS AO EXTERIOR INDIRECTAS");
			jLabel_P11.setFont(fmeFrame.letra_titulo);
			jLabel_P11.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P11, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_VendasExt(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_VendasExt() {
		if (jPanel_VendasExt == null) {
			jLabel_VendasExt = new JLabel();
			jLabel_VendasExt.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_VendasExt.setText("<html>Vendas a clientes exportadores e volumes de negócios desses clientes (€)</html>");
			jLabel_VendasExt.setFont(fmeFrame.letra_bold);
			jButton_VendasExtIns = new JButton("Ins");
			// The buttons sit at the panel's top right, on the same row as the section label: Ins
			// at x 500, Up at x 562.
			jButton_VendasExtIns.setBounds(new Rectangle(500, 8, 60, 20));
			jButton_VendasExtIns.setFont(fmeFrame.letra);
			jButton_VendasExtIns.setToolTipText("Inserir uma linha antes da linha seleccionada");
			jButton_VendasExtIns.addMouseListener(new Frame_VendasExt_jButton_VendasExtIns_mouseAdapter(this));
			jButton_VendasExtUp = new JButton("Up");
			jButton_VendasExtUp.setBounds(new Rectangle(562, 8, 60, 20));
			jButton_VendasExtUp.setFont(fmeFrame.letra);
			jButton_VendasExtUp.setToolTipText("Subir a linha seleccionada");
			jButton_VendasExtUp.addMouseListener(new Frame_VendasExt_jButton_VendasExtUp_mouseAdapter(this));
			jPanel_VendasExt = new JPanel();
			jPanel_VendasExt.setLayout(null);
			jPanel_VendasExt.setBounds(new Rectangle(15, 50, 640, 260));
			jPanel_VendasExt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_VendasExt.add(jLabel_VendasExt, null);
			jPanel_VendasExt.add(jButton_VendasExtIns, null);
			jPanel_VendasExt.add(jButton_VendasExtUp, null);
			jPanel_VendasExt.add(getJScrollPane_VendasExt(), null);
		}
		return jPanel_VendasExt;
	}

	public JScrollPane getJScrollPane_VendasExt() {
		if (jScrollPane_VendasExt == null) {
			jScrollPane_VendasExt = new JScrollPane();
			jScrollPane_VendasExt.setBounds(new Rectangle(15, 36, 606, 210));
			jScrollPane_VendasExt.setBorder(BorderFactory.createLineBorder(Color.black));
			// The table is the viewport view, so it scrolls inside the 606 by 210 area.
			jScrollPane_VendasExt.setViewportView(getJTable_VendasExt());
		}
		return jScrollPane_VendasExt;
	}

	public JTable getJTable_VendasExt() {
		if (jTable_VendasExt == null) {
			// No model or columns are set here; the cell and header fonts both follow
			// fmeFrame.letra.
			jTable_VendasExt = new JTable();
			jTable_VendasExt.setFont(fmeFrame.letra);
			jTable_VendasExt.getTableHeader().setFont(fmeFrame.letra);
		}
		return jTable_VendasExt;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 600, 18));
			jLabel_Fundam.setText("Fundamentação e caracterização das vendas ao exterior indirectas");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 320, 640, 265));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.add(jLabel_Fundam, null);
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 215));
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
			jPanel_Fundam.add(jScrollPane_Fundam, null);
		}
		return jPanel_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Wrapping at word boundaries breaks lines to the viewport width instead of scrolling
			// sideways.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	/** inserir uma linha vazia na linha seleccionada */
	void jButton_VendasExtIns_mouseClicked(MouseEvent e) {
		// getSelectedRow returns -1 when nothing is selected, so the click then does nothing.
		// Inserting at r shifts the selected row and all rows below it down by one. With r 2, the
		// new row takes index 2 and the old row 2 moves to 3. The selection index is left
		// unchanged.
		int r = jTable_VendasExt.getSelectedRow();
		if (r < 0) return;
		CBData.VendasExt.dados.insertElementAt(CBData.VendasExt.new_row(), r);
		// Runs after the vector change so the table reflects the inserted row.
		CBData.VendasExt.handler.refresh();
	}

	/** subir a linha seleccionada */
	void jButton_VendasExtUp_mouseClicked(MouseEvent e) {
		int r = jTable_VendasExt.getSelectedRow();
		// Row 0 cannot move up, and -1 means no selection, so any r below 1 returns.
		if (r < 1) return;
		// remove(r) returns the row, which is reinserted at r - 1. With r 3, the row goes to index
		// 2 and the old row 2 becomes 3.
		CBData.VendasExt.dados.insertElementAt(CBData.VendasExt.dados.remove(r), r - 1);
		CBData.VendasExt.handler.refresh();
		// The selection follows the moved row, so repeated clicks keep raising the same row.
		jTable_VendasExt.setRowSelectionInterval(r - 1, r - 1);
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// 1.05 × 640 truncates to 672, the width passed for scaling.
		print_handler.scaleToWidth((int) (1.05 * jPanel_VendasExt.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promotor's name record supplies the footer text.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Both records are cleared first, so calc_vol_neg_int then works on the emptied data.
		CBData.VendasExt.Clear();
		CBData.VendasExtTxt.Clear();
		CBData.CondAcesso.calc_vol_neg_int();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Only CBData.VendasExtTxt is validated here; the table record is not added to the group.
		grp.add_grp(CBData.VendasExtTxt.validar(null));
		return grp;
	}
}
