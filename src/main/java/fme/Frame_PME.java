/*
 * Builds the joint-project page. It holds planned and presented PME counts, the presented eligible
 * investment, a yes/no on whether investment is in one region, a region combo and a declaration
 * check box. Everything sits in one panel with null layout and fixed bounds, each component
 * created once by a lazy getter. Both yes/no boxes re-run an online check of the "regiao_unica"
 * field of CBData.CaracConjuntos, the record this page clears and validates. Printing takes two
 * steps: print_page sets up the handler, then print delegates to it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_PME extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P03 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_PME = null;
	private JLabel jLabel_Prev = null;
	private JLabel jLabel_Apres = null;
	private JLabel jLabel_n_PME = null;
	private JFormattedTextField jTextField_n_PME_prev = null;
	private JFormattedTextField jTextField_n_PME_apres = null;
	private JLabel jLabel_Eleg_apres = null;
	private JFormattedTextField jTextField_Eleg_apres = null;
	private JLabel jLabel_Regiao = null;
	private JCheckBox jCheckBox_Regiao_Sim = null;
	private JCheckBox jCheckBox_Regiao_Nao = null;
	/**
	 * Public and built eagerly, like jCheckBox_DeclaracaoClear, but never added to the panel in
	 * this class.
	 */
	public JCheckBox jCheckBox_RegiaoClear = new JCheckBox();
	/**
	 * Package-private, unlike the other labels, so other classes in fme can reach it directly.
	 */
	JLabel jLabel_RegiaoInv = null;
	private JComboBox jComboBox_Regiao = null;
	private JLabel jLabel_Declaracao = null;
	private JCheckBox jCheckBox_Declaracao = null;
	public JCheckBox jCheckBox_DeclaracaoClear = new JCheckBox();
	String tag = "";
	/**
	 * 290 leaves 25 pixels below the panel, which spans y 50 to 265.
	 */
	int h = 290;

	public Frame_PME() {
		initialize();
	}

	/**
	 * Reports 660 by h, not the 690 by 600 from setSize.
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
			jLabel_P03 = new JLabel();
			jLabel_P03.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P03.setText("   CARACTERÍSTICAS DO PROJECTO CONJUNTO");
			jLabel_P03.setFont(fmeFrame.letra_titulo);
			jLabel_P03.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P03, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_PME(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_PME() {
		if (jPanel_PME == null) {
			jLabel_Prev = new JLabel();
			// Column headers line up with the fields below them. Previsto spans 390 to 480 (centre
			// 435) over the count field at 400 to 470. Apresentado spans 500 to 610 (centre 555)
			// over the field at 520 to 590.
			jLabel_Prev.setBounds(new Rectangle(390, 12, 90, 18));
			jLabel_Prev.setText("Previsto");
			jLabel_Prev.setFont(fmeFrame.letra);
			jLabel_Prev.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Apres = new JLabel();
			jLabel_Apres.setBounds(new Rectangle(500, 12, 110, 18));
			jLabel_Apres.setText("Apresentado");
			jLabel_Apres.setFont(fmeFrame.letra);
			jLabel_Apres.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_n_PME = new JLabel();
			jLabel_n_PME.setBounds(new Rectangle(15, 35, 360, 18));
			jLabel_n_PME.setText("Nº de PME envolvidas no projecto conjunto");
			jLabel_n_PME.setFont(fmeFrame.letra);
			jLabel_Eleg_apres = new JLabel();
			jLabel_Eleg_apres.setBounds(new Rectangle(15, 63, 360, 18));
			jLabel_Eleg_apres.setText("Investimento elegível apresentado (€)");
			jLabel_Eleg_apres.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(15, 93, 360, 18));
			jLabel_Regiao.setText("O Investimento vai estar concentrado numa só Região?");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_RegiaoInv = new JLabel();
			jLabel_RegiaoInv.setBounds(new Rectangle(15, 121, 300, 18));
			jLabel_RegiaoInv.setText("Região onde o Investimento vai estar concentrado");
			jLabel_RegiaoInv.setFont(fmeFrame.letra);
			jLabel_Declaracao = new JLabel();
			// The declaration label starts at x 45 to leave room for its 25-wide check box at x
			// 15, built in getjCheckBox_Declaracao.
			jLabel_Declaracao.setBounds(new Rectangle(45, 155, 575, 45));
			jLabel_Declaracao.setText("<html>Declaro ter verificado que todas as empresas identificadas no projecto conjunto cumprem as condições de elegibilidade aplicáveis.</html>");
			jLabel_Declaracao.setFont(fmeFrame.letra);
			jPanel_PME = new JPanel();
			jPanel_PME.setLayout(null);
			jPanel_PME.setBounds(new Rectangle(15, 50, 640, 215));
			jPanel_PME.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PME.add(jLabel_Prev, null);
			jPanel_PME.add(jLabel_Apres, null);
			jPanel_PME.add(jLabel_n_PME, null);
			jPanel_PME.add(getjTextField_n_PME_prev(), null);
			jPanel_PME.add(getjTextField_n_PME_apres(), null);
			jPanel_PME.add(jLabel_Eleg_apres, null);
			jPanel_PME.add(getjTextField_Eleg_apres(), null);
			jPanel_PME.add(jLabel_Regiao, null);
			jPanel_PME.add(getJCheckBox_Regiao_Sim(), null);
			jPanel_PME.add(getjCheckBox_Regiao_Nao(), null);
			jPanel_PME.add(jLabel_RegiaoInv, null);
			jPanel_PME.add(getJComboBox_Regiao(), null);
			jPanel_PME.add(getjCheckBox_Declaracao(), null);
			jPanel_PME.add(jLabel_Declaracao, null);
		}
		return jPanel_PME;
	}

	/**
	 * Right-aligned for numbers. Width 70 from x 400 centres it at 435, under the Previsto header.
	 */
	public JFormattedTextField getjTextField_n_PME_prev() {
		if (jTextField_n_PME_prev == null) {
			jTextField_n_PME_prev = new JFormattedTextField();
			jTextField_n_PME_prev.setBounds(new Rectangle(400, 35, 70, 18));
			jTextField_n_PME_prev.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_n_PME_prev.setFont(fmeFrame.letra);
			jTextField_n_PME_prev.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_n_PME_prev;
	}

	public JFormattedTextField getjTextField_n_PME_apres() {
		if (jTextField_n_PME_apres == null) {
			jTextField_n_PME_apres = new JFormattedTextField();
			// Width 70 from x 520 centres it at 555, under the Apresentado header.
			jTextField_n_PME_apres.setBounds(new Rectangle(520, 35, 70, 18));
			jTextField_n_PME_apres.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_n_PME_apres.setFont(fmeFrame.letra);
			jTextField_n_PME_apres.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_n_PME_apres;
	}

	public JFormattedTextField getjTextField_Eleg_apres() {
		if (jTextField_Eleg_apres == null) {
			jTextField_Eleg_apres = new JFormattedTextField();
			// The investment field is wider, 110 pixels from x 500, so it spans exactly the
			// Apresentado header.
			jTextField_Eleg_apres.setBounds(new Rectangle(500, 63, 110, 18));
			jTextField_Eleg_apres.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Eleg_apres.setFont(fmeFrame.letra);
			jTextField_Eleg_apres.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Eleg_apres;
	}

	public JCheckBox getJCheckBox_Regiao_Sim() {
		if (jCheckBox_Regiao_Sim == null) {
			jCheckBox_Regiao_Sim = new JCheckBox();
			jCheckBox_Regiao_Sim.setBounds(new Rectangle(400, 93, 60, 18));
			jCheckBox_Regiao_Sim.setText("Sim");
			jCheckBox_Regiao_Sim.setFont(fmeFrame.letra);
			// Each click re-runs the online check on the shared "regiao_unica" field. Any
			// exception from the lookup or the check is caught and dropped, so the click itself
			// still completes.
			jCheckBox_Regiao_Sim.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.CaracConjuntos.getByName("regiao_unica").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});
		}
		return jCheckBox_Regiao_Sim;
	}

	/**
	 * Carries the same listener as the Sim box. The two boxes are not in a ButtonGroup, and both
	 * call the same check after each click.
	 */
	public JCheckBox getjCheckBox_Regiao_Nao() {
		if (jCheckBox_Regiao_Nao == null) {
			jCheckBox_Regiao_Nao = new JCheckBox();
			jCheckBox_Regiao_Nao.setBounds(new Rectangle(520, 93, 60, 18));
			jCheckBox_Regiao_Nao.setText("Não");
			jCheckBox_Regiao_Nao.setFont(fmeFrame.letra);
			jCheckBox_Regiao_Nao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.CaracConjuntos.getByName("regiao_unica").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});
		}
		return jCheckBox_Regiao_Nao;
	}

	/**
	 * Public and created empty; this class adds no items to it.
	 */
	public JComboBox getJComboBox_Regiao() {
		if (jComboBox_Regiao == null) {
			jComboBox_Regiao = new JComboBox();
			jComboBox_Regiao.setBounds(new Rectangle(320, 120, 290, 20));
			jComboBox_Regiao.setFont(fmeFrame.letra);
		}
		return jComboBox_Regiao;
	}

	public JCheckBox getjCheckBox_Declaracao() {
		if (jCheckBox_Declaracao == null) {
			jCheckBox_Declaracao = new JCheckBox();
			// Placed at y 168 with height 18, the box centres at 177, level with the middle of the
			// 45-high label at 155.
			jCheckBox_Declaracao.setBounds(new Rectangle(15, 168, 25, 18));
		}
		return jCheckBox_Declaracao;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print width is 1.05 × 640 = 672 pixels.
		print_handler.scaleToWidth((int) (1.05 * jPanel_PME.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is null until print_page runs.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// after_open runs straight after Clear, on the emptied record.
		CBData.CaracConjuntos.Clear();
		CBData.CaracConjuntos.after_open();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// CaracConjuntos is the only record validated on this page.
		grp.add_grp(CBData.CaracConjuntos.validar(null));
		return grp;
	}
}
