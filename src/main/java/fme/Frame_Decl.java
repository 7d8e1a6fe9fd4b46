/*
 * Builds a fixed-layout Swing internal frame that shows a page of commitment declarations, each
 * answered by ticking checkboxes in Sim, Não or Não Aplic. columns, followed by a free-text
 * observations box. The constructor builds the whole component tree at once through lazy getters,
 * and every child is placed by absolute bounds. set_params must then be called with the page tag
 * and a parameter map: it fills placeholders in some question texts and, unless OBRIG_3 is "1",
 * hides one question and shifts everything below it upwards. print_page creates the print handler
 * that print later delegates to, while clearing and validation work on CBData.Decl rather than on
 * the widgets. Several answer pairs share a ButtonGroup with a public "Clear" checkbox that is
 * never put on screen.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DebugGraphics;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Decl extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and then used by print, so it stays null until
	 * print_page has run once.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P16 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Declaracoes = null;
	private JPanel jPanel_Obs = null;
	private JLabel jLabel_Obs = null;
	private JScrollPane jScrollPane_Obs = null;
	private JTextArea jTextArea_Obs = null;
	private JLabel jLabel_Sim = null;
	private JLabel jLabel_Nao = null;
	private JLabel jLabel_NaoAplic = null;
	private JLabel jLabel_Sim_l = null;
	private JLabel jLabel_Sim_l2 = null;
	private JLabel jLabel_Nao_l = null;
	private JLabel jLabel_NaoAplic_l = null;
	private JLabel jLabel_Geral = null;
	private JLabel jLabel_Geral_1 = null;
	private JLabel jLabel_Geral_1_l = null;
	private JLabel jLabel_Geral_2 = null;
	private JLabel jLabel_Geral_2_l = null;
	private JCheckBox jCheckBox_Geral_1_Sim = null;
	private JCheckBox jCheckBox_Geral_1_Nao = null;
	/**
	 * Built eagerly, not lazily, because getJButtonGroup_Geral_1 adds this field directly; it is
	 * never added to a panel here, and since a ButtonGroup keeps at most one button selected,
	 * selecting it deselects the visible Sim/Não pair.
	 */
	public JCheckBox jCheckBox_Geral_1_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Geral_1 = null;
	private JCheckBox jCheckBox_Geral_2_Sim = null;
	public JCheckBox jCheckBox_Geral_2_Clear = new JCheckBox();
	private JLabel jLabel_Eleg = null;
	private JLabel jLabel_Eleg_1 = null;
	private JLabel jLabel_Eleg_2 = null;
	private JLabel jLabel_Eleg_1_l = null;
	private JLabel jLabel_Eleg_2_l = null;
	private JCheckBox jCheckBox_Eleg_1_Sim = null;
	public JCheckBox jCheckBox_Eleg_1_Clear = new JCheckBox();
	private JCheckBox jCheckBox_Eleg_2_Sim = null;
	public JCheckBox jCheckBox_Eleg_2_Clear = new JCheckBox();
	private JLabel jLabel_Espec = null;
	private JLabel jLabel_Espec_1 = null;
	private JLabel jLabel_Espec_2 = null;
	private JLabel jLabel_Espec_1_l = null;
	private JLabel jLabel_Espec_2_l = null;
	private JCheckBox jCheckBox_Espec_1_Sim = null;
	public JCheckBox jCheckBox_Espec_1_Clear = new JCheckBox();
	private JCheckBox jCheckBox_Espec_2_Sim = null;
	public JCheckBox jCheckBox_Espec_2_Clear = new JCheckBox();
	private JLabel jLabel_Obrig = null;
	private JLabel jLabel_Obrig_1 = null;
	private JLabel jLabel_Obrig_1_l = null;
	private JCheckBox jCheckBox_Obrig_1_Sim = null;
	public JCheckBox jCheckBox_Obrig_1_Clear = new JCheckBox();
	private JLabel jLabel_MercPub = null;
	private JLabel jLabel_MercPub_l = null;
	private JCheckBox jCheckBox_MercPub_Sim = null;
	private JCheckBox jCheckBox_MercPub_NaoAplic = null;
	public JCheckBox jCheckBox_MercPub_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_MercPub = null;
	private JLabel jLabel_Obrig_3 = null;
	private JLabel jLabel_Obrig_3_l = null;
	private JCheckBox jCheckBox_Obrig_3_Sim = null;
	private JCheckBox jCheckBox_Obrig_3_NaoAplic = null;
	public JCheckBox jCheckBox_Obrig_3_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Obrig_3 = null;
	private JLabel jLabel_CapRisco = null;
	private JLabel jLabel_CapRisco_1 = null;
	private JLabel jLabel_CapRisco_1_l = null;
	public JCheckBox jCheckBox_CapRisco_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_CapRisco = null;
	private JCheckBox jCheckBox_CapRisco_Sim = null;
	private JCheckBox jCheckBox_CapRisco_Nao = null;
	public JLabel jLabel_CapRisco_Data = null;
	public JLabel jLabel_CapRisco_Montante = null;
	private JFormattedTextField jTextField_CapRisco_Data = null;
	private JFormattedTextField jTextField_CapRisco_Montante = null;
	/**
	 * Page tag given by set_params and used to look up the page caption for printing and
	 * validation; it is empty until set_params runs.
	 */
	String tag = "";
	/**
	 * Height reported by getSize: the observations panel ends at 795 + 200 = 995, plus a 10-pixel
	 * margin. set_params lowers it when the public works question is hidden.
	 */
	int h = 1005;
	/**
	 * Cleared by set_params when the OBRIG_3 parameter is missing or not "1", the same case in
	 * which that question is hidden.
	 */
	boolean obrig_3 = true; 

	/**
	 * initialize builds the entire widget tree, so all getters below return already-built
	 * components from here on.
	 */
	public Frame_Decl() {		
		this.initialize();
	}
	
	/**
	 * Reports a fixed 630 wide and h high, which is not the 670 by 1500 that initialize passes to
	 * setSize and not the bounds that set_params adjusts.
	 */
	public Dimension getSize() {
		return new Dimension(630,h);
	}
	
	/**
	 * Moves a component n pixels up while keeping its x, width and height; this works only because
	 * the parents use a null layout, so bounds set here are not overridden.
	 */
	void up_component(Component c, int n){
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}
	
	/**
	 * Replaces placeholder tokens in three question labels and optionally collapses the public
	 * works question. String.replace substitutes every occurrence, and a label whose token was
	 * already replaced is left unchanged. Each value must be a String, or the cast fails. The
	 * collapsing block subtracts its offsets again on every call that lacks OBRIG_3 = "1", so it
	 * is meant to run once per frame.
	 */
	public void set_params(String _tag, HashMap params) {
		
		tag = _tag;
		
		if (params.get("ELEG_ESPEC_1") != null){
			String t = jLabel_Espec_1.getText();
			t = t.replace("%ELEG_ESPEC_1%", (String)params.get("ELEG_ESPEC_1"));
			jLabel_Espec_1.setText(t);
		}
		
		if (params.get("ELEG_ESPEC_2") != null){
			String t = jLabel_Espec_2.getText();
			t = t.replace("%ELEG_ESPEC_2%", (String)params.get("ELEG_ESPEC_2"));
			jLabel_Espec_2.setText(t);
		}
		
		if (params.get("OBRIG_1") != null){
			String t = jLabel_Obrig_1.getText();
			t = t.replace("%OBRIG_1%", (String)params.get("OBRIG_1"));
			jLabel_Obrig_1.setText(t);
		}
		
		// Without OBRIG_3 = "1" the public works question is hidden and everything below moves up
		if (params.get("OBRIG_3") == null || !params.get("OBRIG_3").equals("1")){
			// All four widgets of that question are hidden, but its separator line
			// jLabel_Obrig_3_l stays visible and in place.
			obrig_3 = false;
			jLabel_Obrig_3.setVisible(false);
			jLabel_Obrig_3_l.setVisible(false);
			this.getJCheckBox_Obrig_3_Sim().setVisible(false);
			this.getJCheckBox_Obrig_3_NaoAplic().setVisible(false);
			
			// The shift is the question label's height plus a 10-pixel gap: 56 + 10 = 66. The
			// section 5 header therefore moves from y 623 to 557, just below the procurement
			// separator at 540.
			up_component(jLabel_CapRisco, jLabel_Obrig_3.getHeight() + 10);
			up_component(jLabel_CapRisco_1, jLabel_Obrig_3.getHeight() + 10);
			up_component(jLabel_CapRisco_1_l, jLabel_Obrig_3.getHeight() + 10);
			up_component(jLabel_CapRisco_Data, jLabel_Obrig_3.getHeight() + 10);
			up_component(jLabel_CapRisco_Montante, jLabel_Obrig_3.getHeight() + 10);

			// The capital-risk checkboxes and text fields move by the same 66 pixels, so they stay
			// aligned with their labels.
			up_component(this.getJCheckBox_CapRisco_Sim(), jLabel_Obrig_3.getHeight() + 10);
			up_component(this.getJCheckBox_CapRisco_Nao(), jLabel_Obrig_3.getHeight() + 10);
			up_component(this.getJTextField_CapRisco_Data(), jLabel_Obrig_3.getHeight() + 10);
			up_component(this.getJTextField_CapRisco_Montante(), jLabel_Obrig_3.getHeight() + 10);
			
			// The observations panel moves from y 795 to 729.
			up_component(this.getJPanel_Obs(), jLabel_Obrig_3.getHeight() + 10);
			
			// The vertical column rules are shortened by 66 rather than moved: with a height of
			// 674 - 66 = 608 they run from y 7 to 615. That is still past the shifted capital-risk
			// separator at 680 - 66 = 614.
			Rectangle r1 = this.jLabel_Sim_l.getBounds();
			r1.height = r1.height - jLabel_Obrig_3.getHeight() - 10;
			this.jLabel_Sim_l.setBounds(r1);
			
			r1 = this.jLabel_Sim_l2.getBounds();
			r1.height = r1.height - jLabel_Obrig_3.getHeight() - 10;
			this.jLabel_Sim_l2.setBounds(r1);
			
			r1 = this.jLabel_Nao_l.getBounds();
			r1.height = r1.height - jLabel_Obrig_3.getHeight() - 10;
			this.jLabel_Nao_l.setBounds(r1);
			
			r1 = this.jLabel_NaoAplic_l.getBounds();
			r1.height = r1.height - jLabel_Obrig_3.getHeight() - 10;
			this.jLabel_NaoAplic_l.setBounds(r1);
			
			// The declarations panel shrinks from 735 to 669, so it ends at 50 + 669 = 719. This
			// keeps the same 10-pixel gap above the observations panel at 729.
			r1 = this.getJPanel_Declaracoes().getBounds();
			r1.height = r1.height - jLabel_Obrig_3.getHeight() - 10;
			this.getJPanel_Declaracoes().setBounds(r1);
			
			// With the default values, h goes from 1005 to 939, matching the new bottom of the
			// observations panel (729 + 200) plus 10.
			h = h - jLabel_Obrig_3.getHeight() - 10;
			
			// The frame's actual bounds shrink too, by 66 from whatever height they currently
			// hold, starting at 1500 from initialize.
			Rectangle r = this.getBounds();
			r.height = r.height - jLabel_Obrig_3.getHeight() - 10;
			
			this.setBounds(r);
		}
		
		// Stores the caller's map itself, so later changes the caller makes to it are visible
		// through get_params.
		_params = params;
	}
	
	private HashMap _params;
	
	/**
	 * Returns null until set_params has been called.
	 */
	public HashMap get_params() {
		return _params;
	}
	
	/**
	 * The content pane is given a null layout, so every child keeps the exact rectangle assigned
	 * in the getters. Non-resizable and borderless, the frame behaves as a fixed page.
	 */
	private void initialize() {
		this.setSize(new Dimension(670, 1500));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));		
	}

	/**
	 * Builds the title bar (an etched title label and a logo at x 578 to 654) and adds both
	 * panels. Calling getJPanel_Declaracoes here is what triggers construction of every question
	 * widget.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P16 = new JLabel();
			jLabel_P16.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P16.setText("   DECLARAÇÕES DE COMPROMISSO");
			jLabel_P16.setFont(fmeFrame.letra_titulo);
			jLabel_P16.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P16, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Declaracoes(), null);
			jContentPane.add(getJPanel_Obs(), null);
		}
		return jContentPane;
	}

	/**
	 * Lays out the answer grid. The columns are Sim at x 519–554, Não at 554–589 and Não Aplic. at
	 * 589–624, separated by 1-pixel-wide labels whose line border draws a vertical rule. Each
	 * question is a text label on the left, a 1-pixel-high separator from x 32 to 624, and
	 * checkboxes placed inside the matching columns.
	 */
	private JPanel getJPanel_Declaracoes() {
		if (jPanel_Declaracoes == null) {
			
			jLabel_Sim = new JLabel();
			jLabel_Sim.setBounds(new Rectangle(520, 18, 34, 25));
			jLabel_Sim.setText("Sim");
			jLabel_Sim.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Sim.setFont(fmeFrame.letra);
			
			jLabel_Sim_l = new JLabel("");
			// The rule runs from y 7 to 681, just past the last separator at 680; set_params
			// shortens this height when the public works question is hidden.
			jLabel_Sim_l.setBounds(new Rectangle(519, 7, 1, 674));
			jLabel_Sim_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			jLabel_Sim_l2 = new JLabel("");
			jLabel_Sim_l2.setBounds(new Rectangle(554, 7, 1, 674));
			jLabel_Sim_l2.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			jLabel_Nao = new JLabel();
			jLabel_Nao.setBounds(new Rectangle(556, 18, 33, 25));
			jLabel_Nao.setText("Não");
			jLabel_Nao.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Nao.setFont(fmeFrame.letra);
			
			jLabel_Nao_l = new JLabel();
			jLabel_Nao_l.setBounds(new Rectangle(589, 7, 1, 674));
			jLabel_Nao_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			jLabel_NaoAplic = new JLabel();
			jLabel_NaoAplic.setBounds(new Rectangle(590, 3, 34, 40));
			// The HTML markup splits the header across two lines, which is why this label is 40
			// high and starts at y 3 while the others start at y 18.
			jLabel_NaoAplic.setText("<html><div align='center'>Não<br>Aplic.</div></html>");
			jLabel_NaoAplic.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_NaoAplic.setFont(fmeFrame.letra);
			
			jLabel_NaoAplic_l = new JLabel();
			jLabel_NaoAplic_l.setBounds(new Rectangle(624, 7, 1, 674));
			jLabel_NaoAplic_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 1			
			jLabel_Geral = new JLabel();
			jLabel_Geral.setBounds(new Rectangle(13, 15, 497, 17));
			jLabel_Geral.setText("1. Geral");
			jLabel_Geral.setFont(fmeFrame.letra_bold);
			
			jLabel_Geral_1 = new JLabel();
			jLabel_Geral_1.setBounds(new Rectangle(32, 43, 486, 30));
			jLabel_Geral_1.setText("<html>Declaro que autorizo a utilização dos dados constantes desta candidatura para outros sistemas no âmbito do QREN, salvaguardando o sigilo para o exterior.</html>");
			jLabel_Geral_1.setFont(fmeFrame.letra);	
			
			jLabel_Geral_1_l = new JLabel("");
			// The separator sits at y 73, the bottom edge of the question text at 43 + 30. The
			// checkboxes are placed to end just above it.
			jLabel_Geral_1_l.setBounds(new Rectangle(32, 73, 592, 1));
			jLabel_Geral_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 2
			jLabel_Geral_2 = new JLabel();
			jLabel_Geral_2.setBounds(new Rectangle(32, 85, 486, 30));
			jLabel_Geral_2.setText("<html>Declaro que todas as informações constantes neste formulário são verdadeiras, incluindo a veracidade dos pressupostos utilizados na definição do projecto de investimento apresentado.</html>");
			jLabel_Geral_2.setFont(fmeFrame.letra);		
			
			jLabel_Geral_2_l = new JLabel("");
			jLabel_Geral_2_l.setBounds(new Rectangle(32, 115, 592, 1));
			jLabel_Geral_2_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 3			
			jLabel_Eleg = new JLabel();
			jLabel_Eleg.setBounds(new Rectangle(13, 131, 508, 13));
			jLabel_Eleg.setText("2. Condições Gerais de Elegibilidade do Promotor e do Projecto");
			jLabel_Eleg.setFont(fmeFrame.letra_bold);
			
			jLabel_Eleg_1 = new JLabel();
			jLabel_Eleg_1.setBounds(new Rectangle(33, 153, 486, 30));
			jLabel_Eleg_1.setText("<html>" +
					"Tomei conhecimento das condições gerais de elegibilidade do promotor e do projecto de acordo com o art.º 11º e 12º do Enquadramento Nacional. " +
					"</html>");
			jLabel_Eleg_1.setFont(fmeFrame.letra);	
			
			jLabel_Eleg_1_l = new JLabel("");
			jLabel_Eleg_1_l.setBounds(new Rectangle(32, 183, 592, 1));
			jLabel_Eleg_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 4
			jLabel_Eleg_2 = new JLabel();
			jLabel_Eleg_2.setBounds(new Rectangle(33, 197, 486, 45));
			jLabel_Eleg_2.setText("<html>" +
					"Declaro cumprir ou estar em condições de cumprir as condições gerais de elegibilidade do promotor e do projecto de acordo com o art.º 11º e 12º do Enquadramento Nacional nos prazos fixados, " +
					"sob pena de operar a caducidade e consequente anulação da candidatura.</html>");
			jLabel_Eleg_2.setFont(fmeFrame.letra);		
			
			jLabel_Eleg_2_l = new JLabel("");
			jLabel_Eleg_2_l.setBounds(new Rectangle(32, 242, 592, 1));
			jLabel_Eleg_2_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 5			
			jLabel_Espec = new JLabel();
			jLabel_Espec.setBounds(new Rectangle(13, 260, 508, 13));
			jLabel_Espec.setText("3. Condições Específicas de Elegibilidade do Promotor e do Projecto");
			jLabel_Espec.setFont(fmeFrame.letra_bold);
			
			jLabel_Espec_1 = new JLabel();
			jLabel_Espec_1.setBounds(new Rectangle(33, 285, 486, 30));
			jLabel_Espec_1.setText("<html>" +
					"Tomei conhecimento das condições específicas de elegibilidade do promotor e do projecto de acordo com %ELEG_ESPEC_1%.</html>");
			jLabel_Espec_1.setFont(fmeFrame.letra);	
			
			jLabel_Espec_1_l = new JLabel("");
			jLabel_Espec_1_l.setBounds(new Rectangle(32, 315, 592, 1));
			jLabel_Espec_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 6
			jLabel_Espec_2 = new JLabel();
			jLabel_Espec_2.setBounds(new Rectangle(33, 327, 486, 71));
			jLabel_Espec_2.setText("<html>" +
					"Declaro cumprir ou estar em condições de cumprir nos prazos fixados, " +
					"as condições específicas de elegibilidade do promotor e do projecto de acordo com %ELEG_ESPEC_2% bem como estar em condições de comprovar o seu cumprimento, " +
					"sob pena de se poder vir a operar a caducidade da decisão e consequente anulação dos apoios que venham a ser atribuídos ao projecto. </html>");
			jLabel_Espec_2.setFont(fmeFrame.letra);		
			
			jLabel_Espec_2_l = new JLabel("");
			jLabel_Espec_2_l.setBounds(new Rectangle(32, 398, 592, 1));
			jLabel_Espec_2_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 7
			jLabel_Obrig = new JLabel();
			jLabel_Obrig.setBounds(new Rectangle(13, 420, 508, 15));
			jLabel_Obrig.setText("4. Obrigações das Entidades Beneficiárias");
			jLabel_Obrig.setFont(fmeFrame.letra_bold);
			
			jLabel_Obrig_1 = new JLabel();
			jLabel_Obrig_1.setBounds(new Rectangle(33, 442, 486, 56));
			jLabel_Obrig_1.setText("<html>" +
					"Tomei conhecimento e declaro estar em condições de cumprir as obrigações das entidades beneficiárias, estabelecidas no artigo 13º do Enquadramento Nacional, no %OBRIG_1%.</html>");
			jLabel_Obrig_1.setFont(fmeFrame.letra);	
			// Bottom alignment keeps the wrapped text's last line level with the checkbox at y
			// 477–498 inside this 56-high label.
			jLabel_Obrig_1.setVerticalAlignment(SwingConstants.BOTTOM);
			
			jLabel_Obrig_1_l = new JLabel("");
			jLabel_Obrig_1_l.setBounds(new Rectangle(32, 498, 592, 1));
			jLabel_Obrig_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 8
			jLabel_MercPub = new JLabel();
			jLabel_MercPub.setBounds(new Rectangle(33, 510, 486, 30));
			jLabel_MercPub.setText("<html>" +
					"No caso de ser entidade adjudicante nos termos do artigo 2º do Código da Contratação Pública, declaro cumprir o regime legal de contratação pública aplicável.</html>");
			jLabel_MercPub.setFont(fmeFrame.letra);	
			
			jLabel_MercPub_l = new JLabel("");
			jLabel_MercPub_l.setBounds(new Rectangle(32, 540, 592, 1));
			jLabel_MercPub_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 9
			jLabel_Obrig_3 = new JLabel();
			// Its height of 56 is the amount set_params uses when removing this question, plus 10
			// for the gap.
			jLabel_Obrig_3.setBounds(new Rectangle(33, 551, 486, 56));
			jLabel_Obrig_3.setText("<html>" +
					"No caso do projecto incluir contratos de empreitada de obras públicas e contratos de aquisição de serviços deles dependentes, financiados em mais de 50% e " +
					"cujos valores contratuais sejam iguais ou superiores aos limiares comunitários, " +
					"declaro cumprir o regime legal da contratação pública aplicável.</html>");
			jLabel_Obrig_3.setFont(fmeFrame.letra);	
			
			jLabel_Obrig_3_l = new JLabel("");
			jLabel_Obrig_3_l.setBounds(new Rectangle(32, 607, 592, 1));
			jLabel_Obrig_3_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			//Pergunta 10
			jLabel_CapRisco = new JLabel();
			jLabel_CapRisco.setBounds(new Rectangle(12, 623, 508, 15));
			jLabel_CapRisco.setText("5. Apoio ao abrigo das medidas de capital de risco");
			jLabel_CapRisco.setFont(fmeFrame.letra_bold);
			
			jLabel_CapRisco_1 = new JLabel();
			jLabel_CapRisco_1.setBounds(new Rectangle(32, 653, 486, 27));
			jLabel_CapRisco_1.setText("<html>A entidade promotora beneficiou de apoio ao abrigo de medidas de capital de risco com participação pública?</html>");
			jLabel_CapRisco_1.setFont(fmeFrame.letra);		
			
			jLabel_CapRisco_1_l = new JLabel();
			jLabel_CapRisco_1_l.setBounds(new Rectangle(32, 680, 592, 1));
			jLabel_CapRisco_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			// The amount and date captions sit below the capital-risk question, beside the two
			// read-only fields created by the text field getters.
			jLabel_CapRisco_Montante = new JLabel();
			jLabel_CapRisco_Montante.setBounds(new Rectangle(394, 692, 67, 20));
			jLabel_CapRisco_Montante.setText("<html>Montante (€)</html>");
			jLabel_CapRisco_Montante.setFont(fmeFrame.letra);
			jLabel_CapRisco_Montante.setForeground(fmeFrame.color_2);
			
			jLabel_CapRisco_Data = new JLabel();
			jLabel_CapRisco_Data.setBounds(new Rectangle(41, 692, 222, 20));
			jLabel_CapRisco_Data.setText("<html>Data em que essa participação foi aprovada</html>");
			jLabel_CapRisco_Data.setFont(fmeFrame.letra);
			jLabel_CapRisco_Data.setForeground(fmeFrame.color_2);			
						
			
			jPanel_Declaracoes = new JPanel();
			jPanel_Declaracoes.setLayout(null);
			// The panel spans y 50 to 785, leaving 10 pixels before the observations panel at 795.
			jPanel_Declaracoes.setBounds(new Rectangle(15, 50, 640, 735));
			jPanel_Declaracoes.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Declaracoes.setName("");
			jPanel_Declaracoes.add(jLabel_Sim, null);
			jPanel_Declaracoes.add(jLabel_Nao, null);
			jPanel_Declaracoes.add(jLabel_NaoAplic, null);
			jPanel_Declaracoes.add(jLabel_Sim_l, null);
			jPanel_Declaracoes.add(jLabel_Sim_l2, null);
			jPanel_Declaracoes.add(jLabel_Nao_l, null);
			jPanel_Declaracoes.add(jLabel_NaoAplic_l, null);

			jPanel_Declaracoes.add(jLabel_Geral, null);
			jPanel_Declaracoes.add(jLabel_Geral_1, null);
			jPanel_Declaracoes.add(jLabel_Geral_1_l, null);
			// Both checkboxes are created through their getters before the group is built. The
			// group reads the fields directly rather than calling the getters, so this order must
			// be kept.
			jPanel_Declaracoes.add(getjCheckBox_Geral_1_Sim(), null);
			jPanel_Declaracoes.add(getjCheckBox_Geral_1_Nao(), null);
			getJButtonGroup_Geral_1();			
						
			jPanel_Declaracoes.add(jLabel_Geral_2, null);
			jPanel_Declaracoes.add(jLabel_Geral_2_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Geral_2_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Eleg, null);
			jPanel_Declaracoes.add(jLabel_Eleg_1, null);
			jPanel_Declaracoes.add(jLabel_Eleg_1_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Eleg_1_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Eleg_2, null);
			jPanel_Declaracoes.add(jLabel_Eleg_2_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Eleg_2_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Espec, null);
			jPanel_Declaracoes.add(jLabel_Espec_1, null);
			jPanel_Declaracoes.add(jLabel_Espec_1_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Espec_1_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Espec_2, null);
			jPanel_Declaracoes.add(jLabel_Espec_2_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Espec_2_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Obrig, null);
			jPanel_Declaracoes.add(jLabel_Obrig_1, null);
			jPanel_Declaracoes.add(jLabel_Obrig_1_l, null);		
			jPanel_Declaracoes.add(getjCheckBox_Obrig_1_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_MercPub, null);
			jPanel_Declaracoes.add(jLabel_MercPub_l, null);		
			// The Não Aplic. box is used here instead of a Não box, so this question offers only
			// Sim or Não Aplic.
			jPanel_Declaracoes.add(this.getJCheckBox_MercPub_Sim(), null);
			jPanel_Declaracoes.add(this.getJCheckBox_MercPub_NaoAplic(), null);
			getJButtonGroup_MercPub_1();
			
			jPanel_Declaracoes.add(jLabel_Obrig_3, null);
			jPanel_Declaracoes.add(jLabel_Obrig_3_l, null);		
			jPanel_Declaracoes.add(this.getJCheckBox_Obrig_3_Sim(), null);
			jPanel_Declaracoes.add(this.getJCheckBox_Obrig_3_NaoAplic(), null);
			getJButtonGroup_Obrig_3();
			
			jPanel_Declaracoes.add(jLabel_CapRisco, null);
			jPanel_Declaracoes.add(jLabel_CapRisco_1, null);
			jPanel_Declaracoes.add(jLabel_CapRisco_1_l, null);
			jPanel_Declaracoes.add(jLabel_CapRisco_Data, null);
			jPanel_Declaracoes.add(jLabel_CapRisco_Montante, null);
			jPanel_Declaracoes.add(this.getJCheckBox_CapRisco_Sim(), null);
			jPanel_Declaracoes.add(this.getJCheckBox_CapRisco_Nao(), null);
			getJButtonGroup_CapRisco();
			// Both fields are added after the checkboxes and group; since the layout is null,
			// adding order only affects overlap, not position.
			jPanel_Declaracoes.add(this.getJTextField_CapRisco_Data(), null);
			jPanel_Declaracoes.add(this.getJTextField_CapRisco_Montante(), null);
		}
		return jPanel_Declaracoes;
	}

	/**
	 * Builds the observations panel: a bold heading and a scroll pane wrapping the text area.
	 * set_params may move this panel up by 66 pixels.
	 */
	private JPanel getJPanel_Obs() {
		if (jPanel_Obs == null) {
			jLabel_Obs = new JLabel();
			jLabel_Obs.setBounds(new Rectangle(14, 8, 609, 20));
			jLabel_Obs.setText("Observações");
			jLabel_Obs.setFont(fmeFrame.letra_bold);
			
			jPanel_Obs = new JPanel();
			jPanel_Obs.setLayout(null);
			jPanel_Obs.setBounds(new Rectangle(15, 795, 640, 200));
			jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Obs.setName("cond_eleg_texto");
			jPanel_Obs.add(jLabel_Obs, null);
			jPanel_Obs.add(getJScrollPane_Obs(), null);
			
		}
		return jPanel_Obs;
	}

	/**
	 * The parent has no layout manager, so the bounds of 609 by 150, not the preferred size,
	 * decide what is shown. The vertical scrollbar appears only when the text exceeds the
	 * viewport.
	 */
	public JScrollPane getJScrollPane_Obs() {
		if (jScrollPane_Obs == null) {
			jScrollPane_Obs = new JScrollPane();
			jScrollPane_Obs.setBounds(new Rectangle(15, 35, 609, 150));
			jScrollPane_Obs.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Obs.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Obs.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Obs.setViewportView(getJTextArea_Obs());
		}
		return jScrollPane_Obs;
	}

	/**
	 * Wraps lines at word boundaries so long observations never need horizontal scrolling; the
	 * 5-pixel margin keeps text off the black border.
	 */
	public JTextArea getJTextArea_Obs() {
		if (jTextArea_Obs == null) {
			jTextArea_Obs = new JTextArea();
			jTextArea_Obs.setFont(fmeFrame.letra);
			jTextArea_Obs.setLineWrap(true);
			jTextArea_Obs.setWrapStyleWord(true);
			jTextArea_Obs.setMargin(new Insets( 5, 5, 5, 5 ));
		}
		return jTextArea_Obs;
	}
	
	/**
	 * Builds a new CHPrint for this frame and scales the output to 1.05 times the declarations
	 * panel width: 1.05 × 640 = 672. Header, footer and promoter name are then filled in before
	 * printing. It reads the caption through tag, so set_params should have run first.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_Declaracoes.getWidth()));
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	/**
	 * Delegates every page request to the handler created by print_page; calling this before
	 * print_page leaves print_handler null.
	 */
	public int print( Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}
	
	/**
	 * Resets the declaration data model and then runs its after_open step, rather than touching
	 * the widgets here. The screen therefore reflects the cleared state only through whatever
	 * after_open does.
	 */
	public void clear_page() {
		CBData.Decl.Clear();
		CBData.Decl.after_open();
	}

	/**
	 * Collects the validation results of CBData.Decl, called with a null argument, into a group
	 * titled with this page's caption.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(this.tag));
		
		grp.add_grp(CBData.Decl.validar(null));
	
		return grp;
	}

	/**
	 * Like the other checkbox getters, it builds the box lazily on first call and positions it in
	 * its column. Its y range (54–71) falls inside the question text band (43–73).
	 */
	public JCheckBox getjCheckBox_Geral_1_Sim() {
		if (jCheckBox_Geral_1_Sim == null) {
			jCheckBox_Geral_1_Sim = new JCheckBox();
			jCheckBox_Geral_1_Sim.setBounds(new Rectangle(522, 54, 28, 17));
			jCheckBox_Geral_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Geral_1_Sim;
	}
	
	public JCheckBox getjCheckBox_Geral_1_Nao() {
		if (jCheckBox_Geral_1_Nao == null) {
			jCheckBox_Geral_1_Nao = new JCheckBox();
			// At x 556 this box sits in the Não column, between the rules at 554 and 589.
			jCheckBox_Geral_1_Nao.setBounds(new Rectangle(556, 54, 31, 17));
			jCheckBox_Geral_1_Nao.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Geral_1_Nao;
	}
	/**
	 * The Clear box makes a third member, so the visible pair can be unselected by selecting the
	 * Clear box while still allowing only one answer at a time.
	 */
	private ButtonGroup getJButtonGroup_Geral_1() {
		if(jButtonGroup_Geral_1 == null) {
			jButtonGroup_Geral_1 = new ButtonGroup();
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Sim);
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Nao);
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Clear);
		}
		return jButtonGroup_Geral_1;
	}
	/**
	 * Groups the procurement question's Sim and Não Aplic. boxes with its Clear box, so at most
	 * one of them is selected.
	 */
	private ButtonGroup getJButtonGroup_MercPub_1() {
		if(jButtonGroup_MercPub == null) {
			jButtonGroup_MercPub = new ButtonGroup();
			jButtonGroup_MercPub.add(jCheckBox_MercPub_Sim);
			jButtonGroup_MercPub.add(jCheckBox_MercPub_NaoAplic);
			jButtonGroup_MercPub.add(jCheckBox_MercPub_Clear);
		}
		return jButtonGroup_MercPub;
	}
	/**
	 * Same grouping for the public works question. Its boxes are built by the getters called
	 * before this in getJPanel_Declaracoes.
	 */
	private ButtonGroup getJButtonGroup_Obrig_3() {
		if(jButtonGroup_Obrig_3 == null) {
			jButtonGroup_Obrig_3 = new ButtonGroup();
			jButtonGroup_Obrig_3.add(jCheckBox_Obrig_3_Sim);
			jButtonGroup_Obrig_3.add(jCheckBox_Obrig_3_NaoAplic);
			jButtonGroup_Obrig_3.add(jCheckBox_Obrig_3_Clear);
		}
		return jButtonGroup_Obrig_3;
	}
	/**
	 * Sim, Não and Clear for the capital-risk question. The two visible boxes also trigger
	 * validation of the "cap_risco" item when clicked.
	 */
	private ButtonGroup getJButtonGroup_CapRisco() {
		if(jButtonGroup_CapRisco == null) {
			jButtonGroup_CapRisco = new ButtonGroup();
			jButtonGroup_CapRisco.add(jCheckBox_CapRisco_Sim);
			jButtonGroup_CapRisco.add(jCheckBox_CapRisco_Nao);
			jButtonGroup_CapRisco.add(jCheckBox_CapRisco_Clear);
		}
		return jButtonGroup_CapRisco;
	}

	public JCheckBox getjCheckBox_Geral_2_Sim() {
		if (jCheckBox_Geral_2_Sim == null) {
			jCheckBox_Geral_2_Sim = new JCheckBox();
			jCheckBox_Geral_2_Sim.setBounds(new Rectangle(522, 94, 28, 20));
			jCheckBox_Geral_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Geral_2_Sim;
	}
	
	public JCheckBox getjCheckBox_Eleg_1_Sim() {
		if (jCheckBox_Eleg_1_Sim == null) {
			jCheckBox_Eleg_1_Sim = new JCheckBox();
			jCheckBox_Eleg_1_Sim.setBounds(new Rectangle(522, 161, 28, 22));
			jCheckBox_Eleg_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Eleg_1_Sim;
	}
	public JCheckBox getjCheckBox_Eleg_2_Sim() {
		if (jCheckBox_Eleg_2_Sim == null) {
			jCheckBox_Eleg_2_Sim = new JCheckBox();
			jCheckBox_Eleg_2_Sim.setBounds(new Rectangle(522, 221, 28, 21));
			jCheckBox_Eleg_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Eleg_2_Sim;
	}
	
	public JCheckBox getjCheckBox_Espec_1_Sim() {
		if (jCheckBox_Espec_1_Sim == null) {
			jCheckBox_Espec_1_Sim = new JCheckBox();
			jCheckBox_Espec_1_Sim.setBounds(new Rectangle(522, 294, 28, 21));
			jCheckBox_Espec_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Espec_1_Sim;
	}
	public JCheckBox getjCheckBox_Espec_2_Sim() {
		if (jCheckBox_Espec_2_Sim == null) {
			jCheckBox_Espec_2_Sim = new JCheckBox();
			jCheckBox_Espec_2_Sim.setBounds(new Rectangle(522, 378, 28, 19));
			jCheckBox_Espec_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Espec_2_Sim;
	}
	
	public JCheckBox getjCheckBox_Obrig_1_Sim() {
		if (jCheckBox_Obrig_1_Sim == null) {
			jCheckBox_Obrig_1_Sim = new JCheckBox();
			jCheckBox_Obrig_1_Sim.setBounds(new Rectangle(522, 477, 28, 21));
			jCheckBox_Obrig_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Obrig_1_Sim;
	}
	
	public JCheckBox getJCheckBox_MercPub_Sim() {
		if (jCheckBox_MercPub_Sim == null) {
			jCheckBox_MercPub_Sim = new JCheckBox();
			jCheckBox_MercPub_Sim.setBounds(new Rectangle(522, 517, 28, 22));
			jCheckBox_MercPub_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_MercPub_Sim;
	}
	
	public JCheckBox getJCheckBox_MercPub_NaoAplic() {
		if (jCheckBox_MercPub_NaoAplic == null) {
			jCheckBox_MercPub_NaoAplic = new JCheckBox();
			// At x 591 this box sits in the Não Aplic. column, between the rules at 589 and 624.
			jCheckBox_MercPub_NaoAplic.setBounds(new Rectangle(591, 517, 33, 22));
			jCheckBox_MercPub_NaoAplic.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_MercPub_NaoAplic;
	}
	
	public JCheckBox getJCheckBox_Obrig_3_Sim() {
		if (jCheckBox_Obrig_3_Sim == null) {
			jCheckBox_Obrig_3_Sim = new JCheckBox();
			jCheckBox_Obrig_3_Sim.setBounds(new Rectangle(522, 584, 28, 22));
			jCheckBox_Obrig_3_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Obrig_3_Sim;
	}
	
	public JCheckBox getJCheckBox_Obrig_3_NaoAplic() {
		if (jCheckBox_Obrig_3_NaoAplic == null) {
			jCheckBox_Obrig_3_NaoAplic = new JCheckBox();
			jCheckBox_Obrig_3_NaoAplic.setBounds(new Rectangle(591, 584, 33, 22));
			jCheckBox_Obrig_3_NaoAplic.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Obrig_3_NaoAplic;
	}
	
	public JCheckBox getJCheckBox_CapRisco_Sim() {
		if (jCheckBox_CapRisco_Sim == null) {
			jCheckBox_CapRisco_Sim = new JCheckBox();
			jCheckBox_CapRisco_Sim.setBounds(new Rectangle(522, 659, 28, 21));
			jCheckBox_CapRisco_Sim.setHorizontalAlignment(SwingConstants.CENTER);
			// Each click runs online validation of the "cap_risco" data item. Any exception is
			// caught and discarded, so a failure never propagates out of the click handler.
			jCheckBox_CapRisco_Sim.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.Decl.getByName("cap_risco").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});	
		}
		return jCheckBox_CapRisco_Sim;
	}
	
	public JCheckBox getJCheckBox_CapRisco_Nao() {
		if (jCheckBox_CapRisco_Nao == null) {
			jCheckBox_CapRisco_Nao = new JCheckBox();
			jCheckBox_CapRisco_Nao.setBounds(new Rectangle(556, 659, 31, 21));
			jCheckBox_CapRisco_Nao.setHorizontalAlignment(SwingConstants.CENTER);
			// Same handler as the Sim box, so switching between the two answers revalidates the
			// item either way.
			jCheckBox_CapRisco_Nao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.Decl.getByName("cap_risco").vldOnline();
					}
					catch(Exception e1){
					}
				}
			});	
		}
		return jCheckBox_CapRisco_Nao;
	}
	
	/**
	 * The date field is read-only, so its content can change only through code; its text is
	 * centered under the date caption.
	 */
	public  JFormattedTextField getJTextField_CapRisco_Data() {
		if(jTextField_CapRisco_Data == null) {
			jTextField_CapRisco_Data = new  JFormattedTextField();
			jTextField_CapRisco_Data .setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapRisco_Data .setFont(fmeFrame.letra);
			jTextField_CapRisco_Data.setBounds(new Rectangle(263, 693, 71, 18));
			jTextField_CapRisco_Data.setEditable(false);
			jTextField_CapRisco_Data.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField_CapRisco_Data;
	}
	
	/**
	 * The amount field is read-only and right-aligned, placed to the right of the "Montante (€)"
	 * caption at x 394–461.
	 */
	public  JFormattedTextField getJTextField_CapRisco_Montante() {
		if(jTextField_CapRisco_Montante == null) {
			jTextField_CapRisco_Montante = new  JFormattedTextField();
			jTextField_CapRisco_Montante .setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapRisco_Montante .setFont(fmeFrame.letra);
			jTextField_CapRisco_Montante.setBounds(new Rectangle(463, 693, 82, 18));
			jTextField_CapRisco_Montante.setEditable(false);
			jTextField_CapRisco_Montante.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTextField_CapRisco_Montante;
	}
	
}
