/*
 * Builds the framing page. The first panel holds the reference year, a yes/no on collective
 * efficiency strategies, a combo for which one and a hidden note; the second holds a wrapping text
 * area for the justification. Layout is null with fixed bounds, and each getter creates its
 * component once. Typing in the year field sets the static CBRegisto_Params.mostra flag. Clicks on
 * the yes/no boxes re-run the online check of the "ef_colectiva" field in CBData.Params, the
 * record this page clears and validates.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Frame_Params extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Enquad = null;
	private JLabel jLabel_Enquad = null;
	private JLabel jLabel_AnoCand = null;
	private JFormattedTextField jTextField_AnoCand = null;
	private JLabel jLabel_EnqEstrategias = null;
	private JCheckBox jCheckBox_EnqEstrategias_Sim = null;
	private JCheckBox jCheckBox_EnqEstrategias_Nao = null;
	/**
	 * Public and built eagerly, but not added to any panel in this class.
	 */
	public JCheckBox jCheckBox_EnqEstrategias_Clear = new JCheckBox();
	private JLabel jLabel_Estrategia = null;
	private JComboBox jComboBox_Estrategia = null;
	/**
	 * Package-private and hidden in getJPanel_Enquad, so other classes in fme can show or hide the
	 * note.
	 */
	JLabel jLabel_notaEEC = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	String tag = "";
	/**
	 * 495 leaves 10 pixels below the justification panel, which spans y 220 to 485.
	 */
	int h = 495;

	public Frame_Params() {
		initialize();
	}

	/**
	 * Returns 660 by h, not the 690 by 800 given to setSize.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(690, 800);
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
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P01.setText("   ENQUADRAMENTO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Enquad(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Enquad() {
		if (jPanel_Enquad == null) {
			jLabel_Enquad = new JLabel();
			jLabel_Enquad.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Enquad.setText("Enquadramento no Aviso de Abertura");
			jLabel_Enquad.setFont(fmeFrame.letra_bold);
			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setBounds(new Rectangle(30, 38, 130, 18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jLabel_EnqEstrategias = new JLabel();
			jLabel_EnqEstrategias.setBounds(new Rectangle(30, 66, 340, 18));
			jLabel_EnqEstrategias.setText("Enquadramento em Estratégias de Eficiência Colectiva");
			jLabel_EnqEstrategias.setFont(fmeFrame.letra);
			jLabel_Estrategia = new JLabel();
			jLabel_Estrategia.setBounds(new Rectangle(30, 94, 50, 18));
			jLabel_Estrategia.setText("Qual?");
			jLabel_Estrategia.setFont(fmeFrame.letra);
			jLabel_notaEEC = new JLabel();
			// The note is 595 wide from x 30, ending at 625, and 30 high, so the HTML text can
			// wrap to two lines inside the 160-high panel.
			jLabel_notaEEC.setBounds(new Rectangle(30, 122, 595, 30));
			jLabel_notaEEC.setText("<html><u>Nota</u>: Deverá anexar o documento comprovativo do reconhecimento da Estratégia de Eficiência Colectiva.</html>");
			jLabel_notaEEC.setFont(fmeFrame.letra);
			// Starts hidden; nothing in this class makes it visible.
			jLabel_notaEEC.setVisible(false);
			jPanel_Enquad = new JPanel();
			jPanel_Enquad.setLayout(null);
			jPanel_Enquad.setBounds(new Rectangle(15, 50, 640, 160));
			jPanel_Enquad.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Enquad.add(jLabel_Enquad, null);
			jPanel_Enquad.add(jLabel_AnoCand, null);
			jPanel_Enquad.add(getJTextField_AnoCand(), null);
			jPanel_Enquad.add(jLabel_EnqEstrategias, null);
			jPanel_Enquad.add(getJCheckBox_EnqEstrategias_Sim(), null);
			jPanel_Enquad.add(getJCheckBox_EnqEstrategias_Nao(), null);
			jPanel_Enquad.add(jLabel_Estrategia, null);
			jPanel_Enquad.add(getJComboBox_Estrategia(), null);
			jPanel_Enquad.add(jLabel_notaEEC, null);
		}
		return jPanel_Enquad;
	}

	public JFormattedTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JFormattedTextField();
			jTextField_AnoCand.setBounds(new Rectangle(165, 38, 50, 18));
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setHorizontalAlignment(JTextField.CENTER);
			jTextField_AnoCand.addKeyListener(new KeyAdapter() {
				// keyTyped reports Enter as '\n', so Enter leaves mostra untouched and other typed
				// characters set it to 1. Since mostra is static, the flag is shared across
				// instances, and it is never reset here.
				public void keyTyped(KeyEvent e) {
					if (e.getKeyChar() != '\n') CBRegisto_Params.mostra = 1;
				}
			});
		}
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Sim() {
		if (jCheckBox_EnqEstrategias_Sim == null) {
			jCheckBox_EnqEstrategias_Sim = new JCheckBox();
			jCheckBox_EnqEstrategias_Sim.setBounds(new Rectangle(380, 66, 55, 18));
			jCheckBox_EnqEstrategias_Sim.setText("Sim");
			jCheckBox_EnqEstrategias_Sim.setFont(fmeFrame.letra);
			// Each click re-runs the online check on "ef_colectiva". Exceptions from the lookup or
			// the check are caught and ignored, so the click still completes.
			jCheckBox_EnqEstrategias_Sim.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.Params.getByName("ef_colectiva").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});
		}
		return jCheckBox_EnqEstrategias_Sim;
	}

	/**
	 * Carries the same listener as the Sim box. The two boxes are not in a ButtonGroup.
	 */
	public JCheckBox getJCheckBox_EnqEstrategias_Nao() {
		if (jCheckBox_EnqEstrategias_Nao == null) {
			jCheckBox_EnqEstrategias_Nao = new JCheckBox();
			jCheckBox_EnqEstrategias_Nao.setBounds(new Rectangle(445, 66, 55, 18));
			jCheckBox_EnqEstrategias_Nao.setText("Não");
			jCheckBox_EnqEstrategias_Nao.setFont(fmeFrame.letra);
			jCheckBox_EnqEstrategias_Nao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.Params.getByName("ef_colectiva").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});
		}
		return jCheckBox_EnqEstrategias_Nao;
	}

	public JComboBox getJComboBox_Estrategia() {
		if (jComboBox_Estrategia == null) {
			jComboBox_Estrategia = new JComboBox();
			// The combo runs from x 85 to 625, matching the right edge of the note below it.
			jComboBox_Estrategia.setBounds(new Rectangle(85, 93, 540, 20));
			jComboBox_Estrategia.setFont(fmeFrame.letra);
		}
		return jComboBox_Estrategia;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 600, 18));
			jLabel_Fundam.setText("Fundamentação do enquadramento do projecto no Aviso de Abertura");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// Placed 10 pixels below jPanel_Enquad, which ends at y 50 + 160 = 210.
			jPanel_Fundam.setBounds(new Rectangle(15, 220, 640, 265));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			// The scroll pane ends at y 36 + 212 = 248, inside the 265-high panel.
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 212));
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * Public, so other code can read or set the text. Word wrap keeps lines inside the 606-wide
	 * viewport.
	 */
	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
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
		// The print width is 1.05 × 640 = 672 pixels; both panels are 640 wide.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Enquad.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Needs print_page to have set print_handler first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// The steps run in this order: Clear empties the record, on_update for "ef_colectiva" then
		// sees the cleared values, and init runs last.
		CBData.Params.Clear();
		CBData.Params.on_update("ef_colectiva");
		CBData.Params.init();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The results of validar_1 and validar_2 go in as two sub-groups, in that order, under the
		// page caption.
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
		return grp;
	}
}
