/*
 * Builds the promoter characterisation page. One panel holds four size-class check boxes; a second
 * holds two yes/no questions, each answered by a pair of check boxes. Layout is null, so every
 * component is placed by fixed pixel bounds, and each getter creates its component once. The tag
 * from set_params keys the caption used for printing and validation, and print_page sets up the
 * CHPrint handler that print then delegates to. clear_page and validar_pg act on the
 * CBData.Dimensao and CBData.ParamProj records together.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P02 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Dimensao = null;
	private JLabel jLabel_Dimensao = null;
	private JCheckBox jCheckBox_Micro = null;
	private JCheckBox jCheckBox_Pequena = null;
	private JCheckBox jCheckBox_Media = null;
	private JCheckBox jCheckBox_NaoPME = null;
	/**
	 * Created eagerly, unlike the lazily built boxes, and never added to a panel in this class.
	 * Being public, it is reachable from other code.
	 */
	public JCheckBox jCheckBox_DimensaoClear = new JCheckBox();
	private JPanel jPanel_Outros = null;
	private JLabel jLabel_Outros = null;
	private JLabel jLabel_Sim = null;
	private JLabel jLabel_Nao = null;
	private JLabel jLabel_1 = null;
	private JCheckBox jCheckBox_Sim_1 = null;
	private JCheckBox jCheckBox_Nao_1 = null;
	/**
	 * Same pattern as jCheckBox_DimensaoClear, here for the first question.
	 */
	public JCheckBox jCheckBox_1Clear = new JCheckBox();
	private JLabel jLabel_2 = null;
	private JCheckBox jCheckBox_Sim_2 = null;
	private JCheckBox jCheckBox_Nao_2 = null;
	/**
	 * Same pattern again, for the second question.
	 */
	public JCheckBox jCheckBox_2Clear = new JCheckBox();
	String tag = "";
	/**
	 * 265 leaves a 20-pixel margin below the second panel, which ends at y 130 + 115 = 245.
	 */
	int h = 265;

	public Frame_IdProm_3() {
		initialize();
	}

	/**
	 * Reports 660 by h, not the 690 by 600 passed to setSize.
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
		// The content pane is the panel built in getJContentPane, so this repeats its null layout;
		// every child is placed by its own bounds.
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P02 = new JLabel();
			jLabel_P02.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P02.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_P02.setFont(fmeFrame.letra_titulo);
			jLabel_P02.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P02, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Dimensao(), null);
			jContentPane.add(getJPanel_Outros(), null);
		}
		return jContentPane;
	}

	/**
	 * The four size boxes are not joined in a ButtonGroup, so Swing by itself lets several be
	 * ticked at once.
	 */
	private JPanel getJPanel_Dimensao() {
		if (jPanel_Dimensao == null) {
			jLabel_Dimensao = new JLabel();
			jLabel_Dimensao.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Dimensao.setText("Escalão dimensional do Promotor");
			jLabel_Dimensao.setFont(fmeFrame.letra_bold);
			jPanel_Dimensao = new JPanel();
			jPanel_Dimensao.setLayout(null);
			// The panel spans y 50 to 120, which leaves a 10-pixel gap before jPanel_Outros starts
			// at 130.
			jPanel_Dimensao.setBounds(new Rectangle(15, 50, 640, 70));
			jPanel_Dimensao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Dimensao.add(jLabel_Dimensao, null);
			jPanel_Dimensao.add(getJCheckBox_Micro(), null);
			jPanel_Dimensao.add(getJCheckBox_Pequena(), null);
			jPanel_Dimensao.add(getJCheckBox_Media(), null);
			jPanel_Dimensao.add(getJCheckBox_NaoPME(), null);
		}
		return jPanel_Dimensao;
	}

	/**
	 * The boxes sit 140 pixels apart at x 40, 180, 320 and 460, each 110 wide, on row y 38 under
	 * the panel caption.
	 */
	public JCheckBox getJCheckBox_Micro() {
		if (jCheckBox_Micro == null) {
			jCheckBox_Micro = new JCheckBox("Micro");
			jCheckBox_Micro.setBounds(new Rectangle(40, 38, 110, 18));
			jCheckBox_Micro.setFont(fmeFrame.letra);
		}
		return jCheckBox_Micro;
	}

	public JCheckBox getJCheckBox_Pequena() {
		if (jCheckBox_Pequena == null) {
			jCheckBox_Pequena = new JCheckBox("Pequena");
			jCheckBox_Pequena.setBounds(new Rectangle(180, 38, 110, 18));
			jCheckBox_Pequena.setFont(fmeFrame.letra);
		}
		return jCheckBox_Pequena;
	}

	public JCheckBox getJCheckBox_Media() {
		if (jCheckBox_Media == null) {
			jCheckBox_Media = new JCheckBox("Média");
			jCheckBox_Media.setBounds(new Rectangle(320, 38, 110, 18));
			jCheckBox_Media.setFont(fmeFrame.letra);
		}
		return jCheckBox_Media;
	}

	public JCheckBox getJCheckBox_NaoPME() {
		if (jCheckBox_NaoPME == null) {
			jCheckBox_NaoPME = new JCheckBox("Não PME");
			jCheckBox_NaoPME.setBounds(new Rectangle(460, 38, 110, 18));
			jCheckBox_NaoPME.setFont(fmeFrame.letra);
		}
		return jCheckBox_NaoPME;
	}

	private JPanel getJPanel_Outros() {
		if (jPanel_Outros == null) {
			jLabel_Outros = new JLabel();
			jLabel_Outros.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Outros.setText("Outros dados de caracterização");
			jLabel_Outros.setFont(fmeFrame.letra_bold);
			// The Sim and Não headers are 34 wide at x 520 and 560. That centres them on x 537 and
			// 577, the same centres as the 28-wide check boxes at x 523 and 563.
			jLabel_Sim = new JLabel();
			jLabel_Sim.setBounds(new Rectangle(520, 10, 34, 18));
			jLabel_Sim.setText("Sim");
			jLabel_Sim.setFont(fmeFrame.letra);
			jLabel_Sim.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Nao = new JLabel();
			jLabel_Nao.setBounds(new Rectangle(560, 10, 34, 18));
			jLabel_Nao.setText("Não");
			jLabel_Nao.setFont(fmeFrame.letra);
			jLabel_Nao.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_1 = new JLabel();
			// The two-line HTML labels are 30 high. The row's check boxes at y 41, 18 high, centre
			// at y 50, the middle of this label's 35 to 65 span.
			jLabel_1.setBounds(new Rectangle(30, 35, 480, 30));
			jLabel_1.setText("<html>Possui ou pertence a um grupo empresarial com facturação anual consolidada superior a 75 milhões de Euros?</html>");
			jLabel_1.setFont(fmeFrame.letra);
			jLabel_2 = new JLabel();
			// The second row follows the same rule: the label spans 72 to 102, and its boxes at y
			// 78 centre on 87.
			jLabel_2.setBounds(new Rectangle(30, 72, 480, 30));
			jLabel_2.setText("<html>Pretende candidatar-se aos benefícios fiscais previstos no DL 249/2009?</html>");
			jLabel_2.setFont(fmeFrame.letra);
			jPanel_Outros = new JPanel();
			jPanel_Outros.setLayout(null);
			jPanel_Outros.setBounds(new Rectangle(15, 130, 640, 115));
			jPanel_Outros.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Outros.add(jLabel_Outros, null);
			jPanel_Outros.add(jLabel_Sim, null);
			jPanel_Outros.add(jLabel_Nao, null);
			jPanel_Outros.add(jLabel_1, null);
			jPanel_Outros.add(getJCheckBox_Sim_1(), null);
			jPanel_Outros.add(getJCheckBox_Nao_1(), null);
			jPanel_Outros.add(jLabel_2, null);
			jPanel_Outros.add(getJCheckBox_Sim_2(), null);
			jPanel_Outros.add(getJCheckBox_Nao_2(), null);
		}
		return jPanel_Outros;
	}

	/**
	 * The Sim and Não boxes of each row are separate and not grouped, so both can be ticked, and
	 * no listener is attached to them here.
	 */
	public JCheckBox getJCheckBox_Sim_1() {
		if (jCheckBox_Sim_1 == null) {
			jCheckBox_Sim_1 = new JCheckBox();
			jCheckBox_Sim_1.setBounds(new Rectangle(523, 41, 28, 18));
			jCheckBox_Sim_1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Sim_1;
	}

	public JCheckBox getJCheckBox_Nao_1() {
		if (jCheckBox_Nao_1 == null) {
			jCheckBox_Nao_1 = new JCheckBox();
			jCheckBox_Nao_1.setBounds(new Rectangle(563, 41, 28, 18));
			jCheckBox_Nao_1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Nao_1;
	}

	public JCheckBox getJCheckBox_Sim_2() {
		if (jCheckBox_Sim_2 == null) {
			jCheckBox_Sim_2 = new JCheckBox();
			jCheckBox_Sim_2.setBounds(new Rectangle(523, 78, 28, 18));
			jCheckBox_Sim_2.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Sim_2;
	}

	public JCheckBox getJCheckBox_Nao_2() {
		if (jCheckBox_Nao_2 == null) {
			jCheckBox_Nao_2 = new JCheckBox();
			jCheckBox_Nao_2.setBounds(new Rectangle(563, 78, 28, 18));
			jCheckBox_Nao_2.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Nao_2;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scaling uses jPanel_Dimensao, 640 wide, so the print width is 1.05 × 640 = 672. Both
		// panels share that width.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Dimensao.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Depends on print_page having set print_handler; before that the field is null.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Both records edited on this page are cleared together.
		CBData.Dimensao.Clear();
		CBData.ParamProj.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Each record's checks go in as a sub-group, size class first and project parameters
		// second, each called with null and "".
		grp.add_grp(CBData.Dimensao.validar(null, ""));
		grp.add_grp(CBData.ParamProj.validar(null, ""));
		return grp;
	}
}
