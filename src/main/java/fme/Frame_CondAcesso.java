/*
 * Builds a fixed-position Swing page for access conditions. The page has four stacked, bordered
 * panels: pre-project export intensity, post-project export intensity, investment impact, and a
 * free-text internationalization justification. The constructor creates every panel and field at
 * once through initialize, getJContentPane and the lazy getters. set_params must then supply a tag
 * and a parameter map. Each absent key hides its panel, slides the panels below it upward and
 * shrinks both h and the frame bounds, while each present key writes its threshold into the
 * panel's note. The same map later decides which checks validar_pg collects, and the tag names the
 * page when printing and validating.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Besides laying out the page, the class answers print, clear and validation requests. print_page
 * and validar_pg read tag, validar_pg also reads hs, and print reads print_handler, so set_params,
 * and print_page for print, must run before them; clear_page reads none of this state.
 */
public class Frame_CondAcesso extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Replaced by a new CHPrint on every print_page call; print forwards to it, so print has
	 * nothing to delegate to until print_page has run at least once.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;

	/**
	 * Title label and logo label sit across the top (y 5 to 40), above the first panel, which
	 * starts at y 50.
	 */
	private JLabel jLabel_P07 = null;	
	private JLabel jLabel_QREN = null;
	
	/**
	 * Each of the three numeric panels repeats one pattern: a bold caption, right-aligned row
	 * labels, a read-only formatted field per row with a unit label ("€" or "%") beside it, and a
	 * note label whose placeholder set_params fills.
	 */
	private JPanel jPanel_IntensExportPre = null;

	private JLabel jLabel_IntensExportPre = null;
	private JLabel jLabel_VolNegIntPre = null;
	private JLabel jLabel_VolNegIntPre_ = null;
	/**
	 * The value fields are never written by this class; they are reachable through the public
	 * getters, and being non-editable and non-focusable the user cannot type into them.
	 */
	private JFormattedTextField jTextField_VolNegIntPre = null;

	private JLabel jLabel_VolNegTotPre = null;
	private JLabel jLabel_VolNegTotPre_ = null;	
	private JFormattedTextField jTextField_VolNegTotPre = null;
	
	private JLabel jLabel_PercPre = null;
	private JLabel jLabel_PercPre_ = null;	
	private JFormattedTextField jTextField_PercPre = null;
	
	/**
	 * Holds the literal ##PERC## placeholder from construction until set_params swaps in the
	 * pre-project threshold.
	 */
	private JLabel jLabel_NotaPre = null;
	
	private JPanel jPanel_IntensExportPos = null;
	
	private JLabel jLabel_IntensExportPos = null;
	private JLabel jLabel_VolNegIntPos = null;
	private JLabel jLabel_VolNegIntPos_ = null;
	private JFormattedTextField jTextField_VolNegIntPos = null;

	private JLabel jLabel_VolNegTotPos = null;
	private JLabel jLabel_VolNegTotPos_ = null;	
	private JFormattedTextField jTextField_VolNegTotPos = null;
	
	private JLabel jLabel_PercPos = null;
	private JLabel jLabel_PercPos_ = null;	
	private JFormattedTextField jTextField_PercPos = null;
	
	private JLabel jLabel_NotaPos = null;
	
	private JPanel jPanel_ImpInvest = null;
	
	private JLabel jLabel_ImpInvest = null;
	private JLabel jLabel_Eleg = null;
	private JLabel jLabel_Eleg_ = null;	
	private JFormattedTextField jTextField_Eleg = null;
	
	private JLabel jLabel_ActFixoTang = null;
	private JLabel jLabel_ActFixoTang_ = null;	
	private JFormattedTextField jTextField_ActFixoTang = null;
	
	private JLabel jLabel_ActIntang = null;
	private JLabel jLabel_ActIntang_ = null;	
	private JFormattedTextField jTextField_ActIntang = null;
	
	private JLabel jLabel_PercImpInvest = null;
	private JLabel jLabel_PercImpInvest_ = null;	
	private JFormattedTextField jTextField_PercImpInvest = null;
	
	private JLabel jLabel_NotaImpInvest = null;
	
	private JPanel jPanel_FundamInternac = null;
	
	private JLabel jLabel_FundamInternac = null;
	
	/**
	 * The text area inside this scroll pane is the only component on the page the user can type
	 * into.
	 */
	private JScrollPane jScrollPane_FundamInternac = null;
	private JTextArea jTextArea_FundamInternac = null;

	/**
	 * Page key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; stays empty
	 * until set_params runs.
	 */
	String tag = "";
	/**
	 * Parameter map kept from set_params; validar_pg dereferences it directly, so calling
	 * validar_pg before set_params throws a NullPointerException.
	 */
	HashMap hs;
	
	/**
	 * Page height reported by getSize: 780 is the bottom of the last panel (570 + 200 = 770) plus
	 * a 10-pixel margin, and set_params subtracts each hidden panel's height plus 10.
	 */
	public int h = 780;
	/**
	 * Thresholds parsed by set_params from the map; each stays 0 when its key is absent.
	 */
	double perc_pre = 0, perc_pos = 0, perc_imp = 0;
	double perc_pos_internac = 0;
	/**
	 * Set to true only when the FundamInternac entry equals the String "1"; any other present
	 * value leaves the panel visible but this flag false.
	 */
	boolean fundam_internac = false;
	
	/**
	 * Building the full component tree here means every panel already has its bounds when
	 * set_params later reads their heights.
	 */
	public Frame_CondAcesso()
	{
		super();
		
		initialize();
	}
	
	/**
	 * Reports a width of 660 and the current h rather than the actual bounds (initialize sets 690
	 * by 1950), so the reported size shrinks as set_params hides panels.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, h);
	}
	
	/**
	 * Each of the keys ExportPre, ExportPos, ImpInvest and FundamInternac switches one panel: a
	 * null lookup hides it, anything else keeps it. Every hidden panel removes its height plus a
	 * 10-pixel gap from both h and the frame bounds, so a second call would shrink them again.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
		hs = params;
		
		// Example: without ExportPre the 155-high panel hides and the three below move up by 165
		// (post-project 215 to 50, impact 380 to 215, justification 570 to 405), so the next panel
		// takes its place; h drops from 780 to 615.
		if (params.get("ExportPre") == null)
		{
			jPanel_IntensExportPre.setVisible(false);
			up_component(jPanel_IntensExportPos, jPanel_IntensExportPre.getHeight() + 10);
			up_component(jPanel_ImpInvest, jPanel_IntensExportPre.getHeight() + 10);
			up_component(jPanel_FundamInternac, jPanel_IntensExportPre.getHeight() + 10);
			h = h - jPanel_IntensExportPre.getHeight() - 10;
			
			Rectangle r = getBounds();
			r.height = r.height - jPanel_IntensExportPre.getHeight() - 10;
			setBounds(r);
			
			repaint();
		}
		else
		{
			// Concatenating with "" turns whatever object the map holds into its string form
			// before _lib.to_double parses it.
			perc_pre = _lib.to_double("" + params.get("ExportPre"));

			String nota = jLabel_NotaPre.getText();
			// replaceAll swaps every ##PERC## in the note for the formatted threshold; the new
			// text must be set back on the label because getText only returns a copy of the
			// string.
			nota = nota.replaceAll("##PERC##", _lib.to_format(perc_pre));
			
			jLabel_NotaPre.setText(nota);
		}

		// The shift and height cut read the pre-project panel's height, which setVisible(false)
		// does not change; both export panels are built 155 high, so each step is 165. With both
		// export keys absent, the impact panel ends at 380 - 165 - 165 = 50.
		if (params.get("ExportPos") == null)
		{
			jPanel_IntensExportPos.setVisible(false);
			up_component(jPanel_ImpInvest, jPanel_IntensExportPre.getHeight() + 10);
			up_component(jPanel_FundamInternac, jPanel_IntensExportPre.getHeight() + 10);
			h = h - jPanel_IntensExportPre.getHeight() - 10;
			
			Rectangle r = getBounds();
			r.height = r.height - jPanel_IntensExportPre.getHeight() - 10;
			setBounds(r);
		}
		else
		{
			perc_pos = _lib.to_double("" + params.get("ExportPos"));

			String nota = jLabel_NotaPos.getText();
			nota = nota.replaceAll("##PERC##", _lib.to_format(perc_pos));
			
			// The extra internationalization threshold is appended as a second sentence; because
			// the note starts with <html> and never closes the tag, the added text still renders
			// inside the same wrapped HTML label.
			if (params.get("ExportPosInternac") != null) // modalidade "internacionalização"
			{
				perc_pos_internac = _lib.to_double("" + params.get("ExportPosInternac"));
				
				nota += " Para os projectos de 'Internacionalização' este indicador deverá ser igual ou superior a " + _lib.to_format(perc_pos_internac) + "%.";
			}
			
			jLabel_NotaPos.setText(nota);
		}

		// Hiding the impact panel moves only the justification panel, by 180 + 10 = 190, for
		// example from 570 to 380 when both export panels are shown.
		if (params.get("ImpInvest") == null)
		{
			jPanel_ImpInvest.setVisible(false);
			up_component(jPanel_FundamInternac, jPanel_ImpInvest.getHeight() + 10);
			h = h - jPanel_ImpInvest.getHeight() - 10;
			
			Rectangle r = getBounds();
			r.height = r.height - jPanel_ImpInvest.getHeight() - 10;
			setBounds(r);
		}
		else
		{
			perc_imp = _lib.to_double("" + params.get("ImpInvest"));

			String nota = jLabel_NotaImpInvest.getText();
			nota = nota.replaceAll("##PERC##", _lib.to_format(perc_imp));
			
			jLabel_NotaImpInvest.setText(nota);
		}

		// As the last panel, hiding it moves nothing and only trims 200 + 10 = 210. With all four
		// keys absent, h goes 780 - 165 - 165 - 190 - 210 = 50, the top of the first panel. A
		// present value is compared with equals against the String "1", so a non-String value
		// never sets fundam_internac.
		if (params.get("FundamInternac") == null)
		{
			jPanel_FundamInternac.setVisible(false);
			h = h - jPanel_FundamInternac.getHeight() - 10;
			
			Rectangle r = getBounds();
			r.height = r.height - jPanel_FundamInternac.getHeight() - 10;
			setBounds(r);
		}
		else if (params.get("FundamInternac").equals("1"))
			fundam_internac = true;
	}
	
	/**
	 * Moves a component up by n pixels and keeps its x, width and height. getBounds returns a
	 * copy, so setBounds is needed to apply the change. The move persists only because the
	 * containers use a null layout, with no manager to recompute positions.
	 */
	void up_component(Component c, int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// The 1950-pixel size is unrelated to h; the null layout on the content pane makes every
		// child keep the absolute bounds given in the getters, and setBorder(null) removes the
		// internal-frame border around the page.
		this.setSize(690, 1950);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// Created once; adding the four panels calls their getters, which in turn create every
		// label, field, scroll pane and text area, in top-to-bottom order.
		if (jContentPane == null)
		{
			jLabel_QREN = new JLabel();
			// The logo comes from the shared fmeFrame.logoPagina icon and is placed at the top
			// right, beside the 555-wide etched title label.
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));			
			
			jLabel_P07 = new JLabel();
			jLabel_P07.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P07.setText("   CONDIÇÕES DE ACESSO");	
			jLabel_P07.setFont(fmeFrame.letra_titulo);
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));			
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);
			
			jContentPane.add(getJPanel_IntensExportPre(), null);
			jContentPane.add(getJPanel_IntensExportPos(), null);
			jContentPane.add(getJPanel_ImpInvest(), null);
			jContentPane.add(getJPanel_FundamInternac(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_IntensExportPre	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_IntensExportPre()
	{
		// Child bounds inside a panel are relative to that panel, so set_params can move the whole
		// group by changing only the panel's bounds.
		if (jPanel_IntensExportPre == null)
		{
			jLabel_VolNegIntPre = new JLabel();
			jLabel_VolNegIntPre.setBounds(new Rectangle(48, 37, 231, 18));
			jLabel_VolNegIntPre.setText("(1) Volume de Negócios Internacional");
			jLabel_VolNegIntPre.setFont(fmeFrame.letra);
			jLabel_VolNegIntPre.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_VolNegIntPre_ = new JLabel();
			jLabel_VolNegIntPre_.setBounds(new Rectangle(404, 37, 25, 18));
			jLabel_VolNegIntPre_.setText("€");
			jLabel_VolNegIntPre_.setFont(fmeFrame.letra);

			jLabel_VolNegTotPre = new JLabel();
			jLabel_VolNegTotPre.setBounds(new Rectangle(48, 64, 231, 18));
			jLabel_VolNegTotPre.setText("(2) Volume de Negócios Total");
			jLabel_VolNegTotPre.setFont(fmeFrame.letra);
			jLabel_VolNegTotPre.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_VolNegTotPre_ = new JLabel();
			jLabel_VolNegTotPre_.setBounds(new Rectangle(404, 64, 25, 18));
			jLabel_VolNegTotPre_.setText("€");
			jLabel_VolNegTotPre_.setFont(fmeFrame.letra);
			
			jLabel_PercPre = new JLabel();
			jLabel_PercPre.setBounds(new Rectangle(48, 91, 231, 18));
			jLabel_PercPre.setText("(1) / (2)  Intensidade das Exportações");
			jLabel_PercPre.setFont(fmeFrame.letra_bold);
			jLabel_PercPre.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_PercPre_ = new JLabel();
			jLabel_PercPre_.setBounds(new Rectangle(387, 91, 67, 18));
			jLabel_PercPre_.setText("%");
			jLabel_PercPre_.setFont(fmeFrame.letra);
			
			jLabel_IntensExportPre = new JLabel();
			jLabel_IntensExportPre.setText("Intensidade das exportações (pré-projecto)");
			jLabel_IntensExportPre.setBounds(new Rectangle(12, 10, 337, 18));
			jLabel_IntensExportPre.setFont(fmeFrame.letra_bold);
			
			jLabel_NotaPre = new JLabel();
			// The <html> prefix lets the JLabel wrap the note onto a second line within its 617 by
			// 29 area.
			jLabel_NotaPre.setText("<html><u>Nota</u>: Nos termos do Aviso de Abertura, a Intensidade das exportações (pré-projecto) deverá ser igual ou superior a ##PERC##%.");
			jLabel_NotaPre.setBounds(new Rectangle(13, 120, 617, 29));
			jLabel_NotaPre.setFont(fmeFrame.letra);
			
			jPanel_IntensExportPre = new JPanel();
			jPanel_IntensExportPre.setLayout(null);
			// At y 50 with height 155, this panel ends at 205; the next panel starts 10 pixels
			// lower at 215, the same gap set_params adds when it shifts panels.
			jPanel_IntensExportPre.setBounds(new Rectangle(14, 50, 640, 155));
			jPanel_IntensExportPre.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IntensExportPre.add(jLabel_IntensExportPre);
			
			jPanel_IntensExportPre.add(jLabel_VolNegIntPre);
			jPanel_IntensExportPre.add(jLabel_VolNegIntPre_);
			jPanel_IntensExportPre.add(getJTextField_VolNegIntPre());
			
			jPanel_IntensExportPre.add(jLabel_VolNegTotPre);
			jPanel_IntensExportPre.add(jLabel_VolNegTotPre_);
			jPanel_IntensExportPre.add(getJTextField_VolNegTotPre());
			
			jPanel_IntensExportPre.add(jLabel_PercPre);
			jPanel_IntensExportPre.add(jLabel_PercPre_);
			jPanel_IntensExportPre.add(getJTextField_PercPre());
			
			jPanel_IntensExportPre.add(jLabel_NotaPre);
		}
		return jPanel_IntensExportPre;
	}

	/**
	 * This method initializes jTextField_VolNegIntPre	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_VolNegIntPre()
	{
		// Each field getter creates its field on first call only and returns the same instance
		// afterwards, so the panel and outside callers share one component.
		if (jTextField_VolNegIntPre == null)
		{
			jTextField_VolNegIntPre = new JFormattedTextField();
			jTextField_VolNegIntPre.setBounds(new Rectangle(287, 37, 113, 18));
			jTextField_VolNegIntPre.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_VolNegIntPre.setFont(fmeFrame.letra);
			jTextField_VolNegIntPre.setEditable(false);
			jTextField_VolNegIntPre.setFocusable(false);
			jTextField_VolNegIntPre.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_VolNegIntPre;
	}

	/**
	 * This method initializes jTextField_VolNegTotPre	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_VolNegTotPre()
	{
		if (jTextField_VolNegTotPre == null)
		{
			jTextField_VolNegTotPre = new JFormattedTextField();
			jTextField_VolNegTotPre.setBounds(new Rectangle(287, 64, 113, 18));
			jTextField_VolNegTotPre.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_VolNegTotPre.setEditable(false);
			jTextField_VolNegTotPre.setFocusable(false);
			jTextField_VolNegTotPre.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_VolNegTotPre.setFont(fmeFrame.letra);
		}
		return jTextField_VolNegTotPre;
	}

	/**
	 * This method initializes jTextField_PercPre	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_PercPre()
	{
		if (jTextField_PercPre == null)
		{
			jTextField_PercPre = new JFormattedTextField();
			// The percentage field is 96 wide instead of 113 so the "%" label, starting at x 387,
			// sits right after it (287 + 96 = 383).
			jTextField_PercPre.setBounds(new Rectangle(287, 91, 96, 18));
			jTextField_PercPre.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PercPre.setEditable(false);
			jTextField_PercPre.setFocusable(false);
			jTextField_PercPre.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_PercPre.setFont(fmeFrame.letra);
		}
		return jTextField_PercPre;
	}

	/**
	 * This method initializes jPanel_IntensExportPos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_IntensExportPos()
	{
		// Mirrors the pre-project panel row for row; only its caption, note text and its y of 215
		// (50 + 155 + 10) differ.
		if (jPanel_IntensExportPos == null)
		{
			jLabel_VolNegIntPos = new JLabel();
			jLabel_VolNegIntPos.setBounds(new Rectangle(48, 37, 231, 18));
			jLabel_VolNegIntPos.setText("(1) Volume de Negócios Internacional");
			jLabel_VolNegIntPos.setFont(fmeFrame.letra);
			jLabel_VolNegIntPos.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_VolNegIntPos_ = new JLabel();
			jLabel_VolNegIntPos_.setBounds(new Rectangle(404, 37, 25, 18));
			jLabel_VolNegIntPos_.setText("€");
			jLabel_VolNegIntPos_.setFont(fmeFrame.letra);

			jLabel_VolNegTotPos = new JLabel();
			jLabel_VolNegTotPos.setBounds(new Rectangle(48, 64, 231, 18));
			jLabel_VolNegTotPos.setText("(2) Volume de Negócios Total");
			jLabel_VolNegTotPos.setFont(fmeFrame.letra);
			jLabel_VolNegTotPos.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_VolNegTotPos_ = new JLabel();
			jLabel_VolNegTotPos_.setBounds(new Rectangle(404, 64, 25, 18));
			jLabel_VolNegTotPos_.setText("€");
			jLabel_VolNegTotPos_.setFont(fmeFrame.letra);
			
			jLabel_PercPos = new JLabel();
			jLabel_PercPos.setBounds(new Rectangle(48, 91, 231, 18));
			jLabel_PercPos.setText("(1) / (2)  Intensidade das Exportações");
			jLabel_PercPos.setFont(fmeFrame.letra_bold);
			jLabel_PercPos.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_PercPos_ = new JLabel();
			jLabel_PercPos_.setBounds(new Rectangle(387, 91, 67, 18));
			jLabel_PercPos_.setText("%");
			jLabel_PercPos_.setFont(fmeFrame.letra);
			
			jLabel_IntensExportPos = new JLabel();
			jLabel_IntensExportPos.setText("Intensidade das exportações (pós-projecto)");
			jLabel_IntensExportPos.setBounds(new Rectangle(12, 10, 337, 18));
			jLabel_IntensExportPos.setFont(fmeFrame.letra_bold);
			
			jLabel_NotaPos = new JLabel();
			jLabel_NotaPos.setText("<html><u>Nota</u>: Nos termos do Aviso de Abertura, a Intensidade das exportações (pós-projecto) deverá ser igual ou superior a ##PERC##%.");
			jLabel_NotaPos.setBounds(new Rectangle(13, 120, 617, 29));
			jLabel_NotaPos.setFont(fmeFrame.letra);
			
			jPanel_IntensExportPos = new JPanel();
			jPanel_IntensExportPos.setLayout(null);
			// Its 155-pixel height equals the pre-project panel's, which is what lets set_params
			// use either height for the shift.
			jPanel_IntensExportPos.setBounds(new Rectangle(14, 215, 640, 155));
			jPanel_IntensExportPos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IntensExportPos.add(jLabel_IntensExportPos);
			
			jPanel_IntensExportPos.add(jLabel_VolNegIntPos);
			jPanel_IntensExportPos.add(jLabel_VolNegIntPos_);
			jPanel_IntensExportPos.add(getJTextField_VolNegIntPos());
			
			jPanel_IntensExportPos.add(jLabel_VolNegTotPos);
			jPanel_IntensExportPos.add(jLabel_VolNegTotPos_);
			jPanel_IntensExportPos.add(getJTextField_VolNegTotPos());
			
			jPanel_IntensExportPos.add(jLabel_PercPos);
			jPanel_IntensExportPos.add(jLabel_PercPos_);
			jPanel_IntensExportPos.add(getJTextField_PercPos());
			
			jPanel_IntensExportPos.add(jLabel_NotaPos);
		}
		return jPanel_IntensExportPos;
	}

	/**
	 * This method initializes jTextField_VolNegIntPos	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_VolNegIntPos()
	{
		if (jTextField_VolNegIntPos == null)
		{
			jTextField_VolNegIntPos = new JFormattedTextField();
			jTextField_VolNegIntPos.setBounds(new Rectangle(287, 37, 113, 18));
			jTextField_VolNegIntPos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_VolNegIntPos.setFont(fmeFrame.letra);
			jTextField_VolNegIntPos.setEditable(false);
			jTextField_VolNegIntPos.setFocusable(false);
			jTextField_VolNegIntPos.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_VolNegIntPos;
	}

	/**
	 * This method initializes jTextField_VolNegTotPos	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_VolNegTotPos()
	{
		if (jTextField_VolNegTotPos == null)
		{
			jTextField_VolNegTotPos = new JFormattedTextField();
			jTextField_VolNegTotPos.setBounds(new Rectangle(287, 64, 113, 18));
			jTextField_VolNegTotPos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_VolNegTotPos.setEditable(false);
			jTextField_VolNegTotPos.setFocusable(false);
			jTextField_VolNegTotPos.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_VolNegTotPos.setFont(fmeFrame.letra);
		}
		return jTextField_VolNegTotPos;
	}

	/**
	 * This method initializes jTextField_PercPos	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_PercPos()
	{
		if (jTextField_PercPos == null)
		{
			jTextField_PercPos = new JFormattedTextField();
			jTextField_PercPos.setBounds(new Rectangle(287, 91, 96, 18));
			jTextField_PercPos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PercPos.setEditable(false);
			jTextField_PercPos.setFocusable(false);
			jTextField_PercPos.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_PercPos.setFont(fmeFrame.letra);
		}
		return jTextField_PercPos;
	}

	/**
	 * This method initializes jPanel_ImpInvest	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_ImpInvest()
	{
		// Holds one more row than the export panels (rows at y 37, 64, 90, 116), hence its
		// 180-pixel height and the note placed lower at y 145.
		if (jPanel_ImpInvest == null)
		{
			jLabel_Eleg = new JLabel();
			jLabel_Eleg.setBounds(new Rectangle(37, 37, 344, 18));
			jLabel_Eleg.setText("(1) Despesa Elegível (em Activo Fixo Tangível e Activo Intangível)");
			jLabel_Eleg.setFont(fmeFrame.letra);
			jLabel_Eleg.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_Eleg_ = new JLabel();
			jLabel_Eleg_.setBounds(new Rectangle(502, 37, 25, 18));
			jLabel_Eleg_.setText("€");
			jLabel_Eleg_.setFont(fmeFrame.letra);

			jLabel_ActFixoTang = new JLabel();
			jLabel_ActFixoTang.setBounds(new Rectangle(37, 64, 344, 18));
			jLabel_ActFixoTang.setText("(2) Activo Fixo Tangível");
			jLabel_ActFixoTang.setFont(fmeFrame.letra);
			jLabel_ActFixoTang.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_ActFixoTang_ = new JLabel();
			jLabel_ActFixoTang_.setBounds(new Rectangle(502, 64, 25, 18));
			jLabel_ActFixoTang_.setText("€");
			jLabel_ActFixoTang_.setFont(fmeFrame.letra);
			
			jLabel_ActIntang = new JLabel();
			jLabel_ActIntang.setBounds(new Rectangle(37, 90, 344, 18));
			jLabel_ActIntang.setText("(3) Activo Intangível");
			jLabel_ActIntang.setFont(fmeFrame.letra);
			jLabel_ActIntang.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_ActIntang_ = new JLabel();
			jLabel_ActIntang_.setBounds(new Rectangle(502, 90, 25, 18));
			jLabel_ActIntang_.setText("€");
			jLabel_ActIntang_.setFont(fmeFrame.letra);
			
			jLabel_PercImpInvest = new JLabel();
			jLabel_PercImpInvest.setBounds(new Rectangle(37, 116, 344, 18));
			// The ratio (1) / (2 + 3) is only shown as label text; this class computes no value
			// for the percentage field.
			jLabel_PercImpInvest.setText("(1) / (2 + 3)  Impacto do investimento");
			jLabel_PercImpInvest.setFont(fmeFrame.letra_bold);
			jLabel_PercImpInvest.setHorizontalAlignment(SwingConstants.RIGHT);
			
			jLabel_PercImpInvest_ = new JLabel();
			jLabel_PercImpInvest_.setBounds(new Rectangle(485, 116, 67, 18));
			jLabel_PercImpInvest_.setText("%");
			jLabel_PercImpInvest_.setFont(fmeFrame.letra);
			
			jLabel_ImpInvest = new JLabel();
			jLabel_ImpInvest.setText("Impacto do investimento");
			jLabel_ImpInvest.setBounds(new Rectangle(12, 10, 337, 18));
			jLabel_ImpInvest.setFont(fmeFrame.letra_bold);
			
			jLabel_NotaImpInvest = new JLabel();
			jLabel_NotaImpInvest.setText("<html><u>Nota</u>: Nos termos do Aviso de Abertura, o Impacto do investimento deverá ser igual ou superior a ##PERC##%.");
			jLabel_NotaImpInvest.setBounds(new Rectangle(13, 145, 617, 29));
			jLabel_NotaImpInvest.setFont(fmeFrame.letra);
			
			jPanel_ImpInvest = new JPanel();
			jPanel_ImpInvest.setLayout(null);
			// Placed at 380 = 215 + 155 + 10, directly under the post-project panel with the
			// standard 10-pixel gap.
			jPanel_ImpInvest.setBounds(new Rectangle(14, 380, 640, 180));
			jPanel_ImpInvest.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ImpInvest.add(jLabel_ImpInvest);
			
			jPanel_ImpInvest.add(jLabel_Eleg);
			jPanel_ImpInvest.add(jLabel_Eleg_);
			jPanel_ImpInvest.add(getJTextField_Eleg());
			
			jPanel_ImpInvest.add(jLabel_ActFixoTang);
			jPanel_ImpInvest.add(jLabel_ActFixoTang_);
			jPanel_ImpInvest.add(getJTextField_ActFixoTang());
			
			jPanel_ImpInvest.add(jLabel_ActIntang);
			jPanel_ImpInvest.add(jLabel_ActIntang_);
			jPanel_ImpInvest.add(getJTextField_ActIntang());
			
			jPanel_ImpInvest.add(jLabel_PercImpInvest);
			jPanel_ImpInvest.add(jLabel_PercImpInvest_);
			jPanel_ImpInvest.add(getJTextField_PercImpInvest());
			
			jPanel_ImpInvest.add(jLabel_NotaImpInvest);
		}
		return jPanel_ImpInvest;
	}

	/**
	 * This method initializes jTextField_Eleg	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_Eleg()
	{
		// These fields start at x 385 instead of 287 because the row labels in this panel are
		// wider (344 versus 231).
		if (jTextField_Eleg == null)
		{
			jTextField_Eleg = new JFormattedTextField();
			jTextField_Eleg.setBounds(new Rectangle(385, 37, 113, 18));
			jTextField_Eleg.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Eleg.setFont(fmeFrame.letra);
			jTextField_Eleg.setEditable(false);
			jTextField_Eleg.setFocusable(false);
			jTextField_Eleg.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Eleg;
	}

	/**
	 * This method initializes jTextField_ActFixoTang	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_ActFixoTang()
	{
		if (jTextField_ActFixoTang == null)
		{
			jTextField_ActFixoTang = new JFormattedTextField();
			jTextField_ActFixoTang.setBounds(new Rectangle(385, 64, 113, 18));
			jTextField_ActFixoTang.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ActFixoTang.setEditable(false);
			jTextField_ActFixoTang.setFocusable(false);
			jTextField_ActFixoTang.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_ActFixoTang.setFont(fmeFrame.letra);
		}
		return jTextField_ActFixoTang;
	}

	/**
	 * This method initializes jTextField_ActIntang	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_ActIntang()
	{
		if (jTextField_ActIntang == null)
		{
			jTextField_ActIntang = new JFormattedTextField();
			jTextField_ActIntang.setBounds(new Rectangle(385, 90, 113, 18));
			jTextField_ActIntang.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ActIntang.setEditable(false);
			jTextField_ActIntang.setFocusable(false);
			jTextField_ActIntang.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_ActIntang.setFont(fmeFrame.letra);
		}
		return jTextField_ActIntang;
	}

	/**
	 * This method initializes jTextField_PercImpInvest	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_PercImpInvest()
	{
		if (jTextField_PercImpInvest == null)
		{
			jTextField_PercImpInvest = new JFormattedTextField();
			jTextField_PercImpInvest.setBounds(new Rectangle(385, 116, 96, 18));
			jTextField_PercImpInvest.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PercImpInvest.setEditable(false);
			jTextField_PercImpInvest.setFocusable(false);
			jTextField_PercImpInvest.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_PercImpInvest.setFont(fmeFrame.letra);
		}
		return jTextField_PercImpInvest;
	}

	/**
	 * This method initializes jPanel_FundamInternac	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_FundamInternac()
	{
		// Placed at 570 = 380 + 180 + 10; this panel's 200-pixel height plus the 10-pixel gap is
		// what set_params removes when FundamInternac is absent.
		if (jPanel_FundamInternac == null)
		{
			jLabel_FundamInternac = new JLabel();
			jLabel_FundamInternac.setText("<html><strong>Relevância e fundamentação da estratégia de internacionalização</strong> (quando aplicável)</html>");
			jLabel_FundamInternac.setBounds(new Rectangle(12, 10, 562, 18));
			jLabel_FundamInternac.setFont(fmeFrame.letra);
			
			jPanel_FundamInternac = new JPanel();
			jPanel_FundamInternac.setLayout(null);
			jPanel_FundamInternac.setBounds(new Rectangle(14, 570, 640, 200));
			jPanel_FundamInternac.setBorder(BorderFactory.createEtchedBorder());
			jPanel_FundamInternac.add(jLabel_FundamInternac);
			jPanel_FundamInternac.add(getJScrollPane_FundamInternac(), null);
		}
		return jPanel_FundamInternac;
	}

	/**
	 * This method initializes jScrollPane_FundamInternac	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_FundamInternac()
	{
		if (jScrollPane_FundamInternac == null)
		{
			jScrollPane_FundamInternac = new JScrollPane();
			// Under the panel's null layout the scroll pane is sized by these bounds; the 250 by
			// 250 preferred size does not position or size it.
			jScrollPane_FundamInternac.setBounds(new Rectangle(15, 36, 606, 150));
			jScrollPane_FundamInternac.setPreferredSize(new Dimension(250, 250));
			jScrollPane_FundamInternac.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FundamInternac.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FundamInternac.setViewportView(getJTextArea_FundamInternac());
		}
		return jScrollPane_FundamInternac;
	}

	/**
	 * This method initializes jTextArea_FundamInternac	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_FundamInternac()
	{
		// Word wrapping keeps long text within the viewport width, so the scroll pane only ever
		// needs its vertical bar; the 5-pixel margin keeps text off the black border.
		if (jTextArea_FundamInternac == null)
		{
			jTextArea_FundamInternac = new JTextArea();
			jTextArea_FundamInternac.setFont(fmeFrame.letra);
			jTextArea_FundamInternac.setLineWrap(true);
			jTextArea_FundamInternac.setWrapStyleWord(true);
			jTextArea_FundamInternac.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_FundamInternac;
	}

	// ##########################################################################

	public void print_page()
	{
		// The caption looked up by tag feeds _lib.get_titulo for the header and _lib.get_pagina
		// for the footer page text. The scale target is 1.05 × 640 = 672 pixels, the panel width
		// with a small margin; the promoter name comes from the "nome" entry of CBData.Promotor.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * jPanel_IntensExportPre.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Forwards to the handler made by print_page; calling it first leaves print_handler null and
	 * throws a NullPointerException.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	// ##########################################################################
	
	public void clear_page()
	{
		// Delegates to CBData.CondAcesso.Clear; nothing in this frame is reset, neither the panel
		// layout nor the state kept by set_params.
		CBData.CondAcesso.Clear();
	}

	// ##########################################################################

	public CHValid_Grp validar_pg()
	{
		// The checks follow the same keys as set_params, so only panels left visible are
		// validated. The justification check additionally requires the value "1", matching
		// fundam_internac, so a visible justification panel with any other value adds no check.
		// Each validar_n result joins a group named by the page caption.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		if (hs.get("ExportPre") != null)
			grp.add_grp(CBData.CondAcesso.validar_1(null));			

		if (hs.get("ExportPos") != null)
			grp.add_grp(CBData.CondAcesso.validar_2(null));			

		if (hs.get("ImpInvest") != null)
			grp.add_grp(CBData.CondAcesso.validar_3(null));			

		if (hs.get("FundamInternac") != null && hs.get("FundamInternac").equals("1"))
			grp.add_grp(CBData.CondAcesso.validar_4(null));			
		
		return grp;
	}
}
