/*
 * Builds a fixed-layout page with a title, a logo and a bordered panel of four labelled text
 * fields, and implements the Pagina_Base page operations of printing, clearing and validating.
 * Components are created lazily by getters chained from initialize, so each exists once and is
 * reused. The tag given to set_params selects the caption that names the validation group and,
 * split by _lib, becomes the print header and page number. Clearing and validation act on the
 * CBData.Responsavel record, not on the fields. print_page must run before print, because it
 * creates the handler that print forwards to.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Each print_page call creates a new one, and print forwards to it, so it stays null until the
	 * first print_page.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P07 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Nome = null;
	private JFormattedTextField jTextField_Nome = null;
	private JLabel jLabel_Funcao = null;
	private JFormattedTextField jTextField_Funcao = null;
	private JLabel jLabel_Telemovel = null;
	private JFormattedTextField jTextField_Telemovel = null;
	private JLabel jLabel_Email = null;
	private JFormattedTextField jTextField_Email = null;
	/**
	 * Set by set_params and looked up in fmeFrame.Paginas to get the caption for printing and
	 * validation. It is empty until set_params runs.
	 */
	String tag = "";
	/**
	 * Height reported by getSize. The panel starts at y 50 and is 140 high, so its bottom edge at
	 * 190 fits within 200.
	 */
	int h = 200;

	public Frame_Proj_1() {
		initialize();
	}

	/**
	 * Reports a fixed 660 by h, not the 690 by 600 given to setSize in initialize, so callers get
	 * 660 by 200 whatever the frame's real bounds.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	/**
	 * Only the tag is kept; params is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(690, 600);
		// getJContentPane builds the whole component tree on this first call, including the
		// responsible-person panel and its fields.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, every child is placed by the absolute bounds set in its getter.
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		// Built once; later calls return the same panel, so the tree is never duplicated.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo sits right of the title: the title spans x 15 to 570, and the logo starts
			// at 578.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P07 = new JLabel();
			jLabel_P07.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P07.setText("   RESPONSÁVEL TÉCNICO PELO PROJECTO");
			jLabel_P07.setFont(fmeFrame.letra_titulo);
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Responsavel(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jLabel_Nome = new JLabel();
			// Labels are 125 wide from x 15 and right-aligned, so their text ends just before the
			// fields that start at x 150. Rows step down 30 px: 15, 45, 75, 105.
			jLabel_Nome.setBounds(new Rectangle(15, 15, 125, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Nome.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new Rectangle(15, 45, 125, 18));
			jLabel_Funcao.setText("Função no promotor");
			jLabel_Funcao.setFont(fmeFrame.letra);
			jLabel_Funcao.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telemovel = new JLabel();
			jLabel_Telemovel.setBounds(new Rectangle(15, 75, 125, 18));
			jLabel_Telemovel.setText("Telefone");
			jLabel_Telemovel.setFont(fmeFrame.letra);
			jLabel_Telemovel.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Email = new JLabel();
			jLabel_Email.setBounds(new Rectangle(15, 105, 125, 18));
			jLabel_Email.setText("E-mail");
			jLabel_Email.setFont(fmeFrame.letra);
			jLabel_Email.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBounds(new Rectangle(15, 50, 640, 140));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Nome, null);
			jPanel_Responsavel.add(getJTextField_Nome(), null);
			jPanel_Responsavel.add(jLabel_Funcao, null);
			jPanel_Responsavel.add(getJTextField_Funcao(), null);
			jPanel_Responsavel.add(jLabel_Telemovel, null);
			jPanel_Responsavel.add(getJTextField_Telemovel(), null);
			jPanel_Responsavel.add(jLabel_Email, null);
			jPanel_Responsavel.add(getJTextField_Email(), null);
		}
		return jPanel_Responsavel;
	}

	/**
	 * Public and lazy: the first call creates and positions the field, and every later call
	 * returns that same instance.
	 */
	public JFormattedTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JFormattedTextField();
			jTextField_Nome.setBounds(new Rectangle(150, 15, 470, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JFormattedTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) {
			jTextField_Funcao = new JFormattedTextField();
			jTextField_Funcao.setBounds(new Rectangle(150, 45, 470, 18));
			jTextField_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Funcao.setFont(fmeFrame.letra);
		}
		return jTextField_Funcao;
	}

	public JFormattedTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) {
			jTextField_Telemovel = new JFormattedTextField();
			jTextField_Telemovel.setBounds(new Rectangle(150, 75, 140, 18));
			jTextField_Telemovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telemovel.setFont(fmeFrame.letra);
		}
		return jTextField_Telemovel;
	}

	public JFormattedTextField getJTextField_Email() {
		if (jTextField_Email == null) {
			jTextField_Email = new JFormattedTextField();
			jTextField_Email.setBounds(new Rectangle(150, 105, 300, 18));
			jTextField_Email.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Email.setFont(fmeFrame.letra);
		}
		return jTextField_Email;
	}

	/**
	 * The caption has the form "NN - Título" and _lib splits it. For "07 - Responsável", the
	 * header becomes "Responsável" and the footer page becomes "Pág. 07". A caption without " - "
	 * is used whole as the header, with empty page text.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The width passed is 5% above the panel's: 1.05 × 640 truncates to 672.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Responsavel.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		// Margin, header and footers are all set after start and before this call.
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler made by the latest print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Empties the CBData.Responsavel record; the text fields are not touched here.
	 */
	public void clear_page() {
		CBData.Responsavel.Clear();
	}

	/**
	 * The group is named after this page's caption and holds the result of validating
	 * CBData.Responsavel.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Responsavel.validar(null));
		return grp;
	}
}
