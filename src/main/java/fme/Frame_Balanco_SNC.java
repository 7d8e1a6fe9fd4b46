/*
 * Builds a fixed-size, non-resizable page in null layout: a title bar, a logo label and one
 * bordered panel holding two tables side by side. Each component is created lazily by a getter
 * that returns the same instance on every later call, and the constructor wires them in once
 * through initialize. The tag stored by set_params is the key that print_page and validar_pg use
 * to look up the page caption. Printing takes two steps: print_page prepares a CHPrint handler,
 * then print delegates each page to it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_Balanco_SNC extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P14 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Balanco = null;
	private JLabel jLabel_Balanco = null;
	private JScrollPane jScrollPane_Balanco_Fixed = null;
	private JTable jTable_Balanco_Fixed = null;
	private JScrollPane jScrollPane_Balanco = null;
	private JTable jTable_Balanco = null;
	String tag = "";
	/**
	 * h is the height that getSize reports. It is 10 pixels less than the 1330 passed to setSize
	 * in initialize.
	 */
	int h = 1320;
	int n_anos = 3;

	public Frame_Balanco_SNC() {
		initialize();
	}

	/**
	 * Reports a constant 660 by h rather than the 690 by 1330 set in initialize, so any caller
	 * that sizes the page from getSize sees these figures.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	/**
	 * Only the tag is kept; this page ignores the params map.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(690, 1330);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The content pane is the panel from getJContentPane, already in null layout, so every
		// child needs explicit bounds from its setBounds call.
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P14 = new JLabel();
			jLabel_P14.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P14.setText("   BALANÇO (SNC)");
			jLabel_P14.setFont(fmeFrame.letra_titulo);
			jLabel_P14.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P14, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Balanco(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Balanco() {
		if (jPanel_Balanco == null) {
			jLabel_Balanco = new JLabel();
			jLabel_Balanco.setBounds(new Rectangle(12, 10, 600, 18));
			jLabel_Balanco.setText("Balanço (SNC) em euros, no fim de cada ano");
			jLabel_Balanco.setFont(fmeFrame.letra_bold);
			jPanel_Balanco = new JPanel();
			jPanel_Balanco.setLayout(null);
			jPanel_Balanco.setBounds(new Rectangle(15, 50, 640, 1260));
			jPanel_Balanco.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Balanco.add(jLabel_Balanco, null);
			jPanel_Balanco.add(getJScrollPane_Balanco_Fixed(), null);
			jPanel_Balanco.add(getJScrollPane_Balanco(), null);
		}
		return jPanel_Balanco;
	}

	public JScrollPane getJScrollPane_Balanco_Fixed() {
		if (jScrollPane_Balanco_Fixed == null) {
			jScrollPane_Balanco_Fixed = new JScrollPane();
			// The two scroll panes abut: this one spans x 15 to 375 and the second starts at x
			// 375, so the two columns read as one grid across the 640-wide panel.
			jScrollPane_Balanco_Fixed.setBounds(new Rectangle(15, 36, 360, 1210));
			jScrollPane_Balanco_Fixed.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Balanco_Fixed.setViewportView(getJTable_Balanco_Fixed());
		}
		return jScrollPane_Balanco_Fixed;
	}

	public JTable getJTable_Balanco_Fixed() {
		if (jTable_Balanco_Fixed == null) {
			jTable_Balanco_Fixed = new JTable();
			jTable_Balanco_Fixed.setFont(fmeFrame.letra);
			jTable_Balanco_Fixed.getTableHeader().setFont(fmeFrame.letra);
			// The fixed-column table takes no keyboard focus, so focus cannot land on it.
			jTable_Balanco_Fixed.setFocusable(false);
		}
		return jTable_Balanco_Fixed;
	}

	public JScrollPane getJScrollPane_Balanco() {
		if (jScrollPane_Balanco == null) {
			jScrollPane_Balanco = new JScrollPane();
			// Width 250 from x 375 ends at 625, inside the 640-wide panel.
			jScrollPane_Balanco.setBounds(new Rectangle(375, 36, 250, 1210));
			jScrollPane_Balanco.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Balanco.setViewportView(getJTable_Balanco());
		}
		return jScrollPane_Balanco;
	}

	public JTable getJTable_Balanco() {
		if (jTable_Balanco == null) {
			jTable_Balanco = new JTable();
			jTable_Balanco.setFont(fmeFrame.letra);
			jTable_Balanco.getTableHeader().setFont(fmeFrame.letra);
		}
		return jTable_Balanco;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A fresh handler is built on every call. Its fields are set after start and before
		// print_page, in the order this method follows.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the print to 1.05 times the panel width: 1.05 × 640 = 672 pixels.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Balanco.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is null until print_page has run, so calling this first throws
		// NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// The balance data is cleared before the two calc_activos calls, so those recalculations
		// run on the emptied data.
		CBData.Balanco_SNC.Clear();
		CBData.CondAcesso.calc_activos(2, "act_fixo_tang");
		CBData.CondAcesso.calc_activos(5, "act_intang");
	}

	public CHValid_Grp validar_pg() {
		// The group carries only the page caption; this page adds no field checks to it.
		return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	}
}
