/*
 * Builds a single-panel page under a title bar and a logo label. The panel holds a scrollable,
 * word-wrapping text area for free text, placed with fixed bounds in null layout. Each getter
 * creates its component once. The tag from set_params keys the caption for printing and
 * validation, and clear_page and validar_pg work on CBData.IndicTxt.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Indic extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P10 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	String tag = "";
	/**
	 * 420 leaves 15 pixels below the panel, which runs from y 50 to 405.
	 */
	int h = 420;

	public Frame_Indic() {
		initialize();
	}

	/**
	 * Returns 660 by h, not the 690 by 600 given to setSize.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(690, 600);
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
			jLabel_P10 = new JLabel();
			jLabel_P10.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P10.setText("   INDICADORES");
			jLabel_P10.setFont(fmeFrame.letra_titulo);
			jLabel_P10.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P10, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Fundam.setText("Fundamentação dos Indicadores");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 50, 640, 355));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			// The scroll pane ends at y 36 + 300 = 336, inside the 355-high panel, and its 606
			// width from x 15 ends at 621.
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 300));
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * Public, so other code can read or fill the text. The area is built once and reused by every
	 * call.
	 */
	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps lines within the viewport width, so the text
			// scrolls only vertically. The 5-pixel margin keeps the text off the black border.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print width is 1.05 × 640 = 672 pixels.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Fundam.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is set only by print_page, so that method must run first or this throws
		// NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clearing empties the same record that validar_pg checks.
		CBData.IndicTxt.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// IndicTxt is the only record validated here; its group is added under the page caption.
		grp.add_grp(CBData.IndicTxt.validar(null));
		return grp;
	}
}
