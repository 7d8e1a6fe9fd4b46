/*
 * Drives the Balanco, VendasExt and DR_SNC tables and the Parametros record through their UI
 * models and CBData.open, then checks the CondAcesso figures and validation messages derived from
 * them. It also checks what the CFLib validators accept. The tests share CBData's static records
 * and the static page registry.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

/** The tables, their sums, and the CondAcesso figures that follow them. */
public class CalculosTest extends FmeBase
{
   /**
    * The CondAcesso page whose text fields show the computed figures.
    */
   Frame_CondAcesso C = (Frame_CondAcesso)fmeFrame.Paginas.getPage ("CondAcesso");

   @Test
   public void balancoValuesRecomputeTheSumsAndTheActivos ()
   {
      JTable t = CBData.Balanco_SNC.handler.table;
      // Rows 26 and 12 take input, while rows 27, 13 and 1 are computed.
      assertTrue (t.isCellEditable (26, 0) && t.isCellEditable (12, 0)); // Caixa, Investimentos financeiros
      assertFalse (t.isCellEditable (27, 0) || t.isCellEditable (13, 0) || t.isCellEditable (1, 0));
      // Typed in display form and stored as 300000.00, as the later check of getColValue shows.
      t.setValueAt ("300.000", 2, 0);
      t.setValueAt ("100000", 5, 0);
      t.setValueAt ("50000", 26, 0);
      t.setValueAt ("-1000", 12, 0);
      // 399.000,00 = 300.000 + 100.000 − 1.000; 449.000,00 adds row 26's 50.000.
      assertEquals ("399.000,00", t.getValueAt (1, 0));
      assertEquals ("50.000,00", t.getValueAt (13, 0));
      assertEquals ("449.000,00", t.getValueAt (27, 0));
      // A computed cell with no values in its parts stays "" rather than showing 0,00.
      assertEquals ("", t.getValueAt (64, 0));
      assertEquals ("300.000,00", C.getJTextField_ActFixoTang ().getText ());
      assertEquals ("100.000,00", C.getJTextField_ActIntang ().getText ());

      // The validator refuses "abc", so the stored 300000.00 stays.
      t.setValueAt ("abc", 2, 0); // refused: the value stays
      assertEquals ("300000.00", CBData.Balanco_SNC.getColValue ("val_p1", 2));
      t.changeSelection (2, 0, false, false);
      // Sends DELETE to the last key listener on the selected cell (2,0): the value clears,
      // act_fixo_tang empties, and row 1 drops to 100.000 − 1.000 = 99.000.
      t.getKeyListeners ()[t.getKeyListeners ().length - 1]
         .keyPressed (new KeyEvent (t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
      assertEquals ("", CBData.Balanco_SNC.getColValue ("val_p1", 2));
      assertEquals ("", C.getJTextField_ActFixoTang ().getText ());
      assertEquals ("99.000,00", t.getValueAt (1, 0));
   }

   @Test
   public void vendasExtInsUpAndTheVolumeInternacional ()
   {
      Frame_VendasExt p = (Frame_VendasExt)fmeFrame.Paginas.getPage ("VendasExt");
      JTable t = p.getJTable_VendasExt ();
      t.setValueAt ("Cliente A", 0, 0);
      t.setValueAt ("1000", 0, 1);
      t.setValueAt ("500", 0, 3);
      t.setValueAt ("2000", 0, 5);
      // Filling the last row appends a new empty one.
      assertEquals (2, t.getRowCount ());
      assertEquals ("250,00", C.getJTextField_VolNegIntPre ().getText ());

      t.setRowSelectionInterval (0, 0);
      MouseEvent e = new MouseEvent (t, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
      // Ins inserts an empty row at the selection, pushing Cliente A to row 1; Up then moves it
      // back and the selection follows it.
      new Frame_VendasExt_jButton_VendasExtIns_mouseAdapter (p).mouseClicked (e);
      assertEquals ("", t.getValueAt (0, 0));
      assertEquals ("Cliente A", t.getValueAt (1, 0));
      t.setRowSelectionInterval (1, 1);
      new Frame_VendasExt_jButton_VendasExtUp_mouseAdapter (p).mouseClicked (e);
      assertEquals ("Cliente A", t.getValueAt (0, 0));
      assertEquals (0, t.getSelectedRow ());
   }

   @Test
   public void aNewYearRecomputesTheVolumeTotalFromItsColumn () throws Exception
   {
      CBData.open (file ("<Parametros><ano_cand>2026</ano_cand></Parametros><DadosProjecto><dt_fim>2027-06-30</dt_fim></DadosProjecto>"
         + "<DR_SNC><Reg><val_p1>1000</val_p1><val_1>3000</val_1><val_2>2000</val_2></Reg></DR_SNC>"));
      // With ano_cand 2026, 2028 is two years on, so the figure is read from val_2.
      assertEquals ("2.000,00", C.getJTextField_VolNegTotPos ().getText ()); // 2028 is val_2
      CBData.Params.getByName ("ano_cand").setStringValue ("2027");
      // setStringValue only stores and shows the value; vldOnline calls on_update, which
      // recomputes the dependent figures, so 2028 is now val_1.
      CBData.Params.getByName ("ano_cand").vldOnline ();
      assertEquals ("3.000,00", C.getJTextField_VolNegTotPos ().getText ()); // 2028 is val_1
      assertEquals ("1.000,00", C.getJTextField_VolNegTotPre ().getText ());
   }

   @Test
   public void condAcessoWarnsBelowTheMinimumAndRefusesInternationalAboveTotal () throws Exception
   {
      String base = "<Parametros><ano_cand>2026</ano_cand></Parametros><Promotor><dt_inicio_act>2010-01-01</dt_inicio_act></Promotor>"
         + "<DR_SNC><Reg><val_p1>1000</val_p1></Reg></DR_SNC>";
      CBData.open (file (base + "<Mercados><Reg><tipo>01</tipo><pais>ES</pais><val_pre>100</val_pre></Reg></Mercados>"));
      // International 100 against a total of 1000 is 10%, below 15%, so a W warning.
      assertEquals ("W|Intensidade das exportações (pré-projecto)|Deverá ser igual ou superior a 15%\n", msgs (frame_validar ()));

      CBData.open (file (base + "<Mercados><Reg><tipo>01</tipo><pais>ES</pais><val_pre>1500</val_pre></Reg></Mercados>"));
      // International 1500 exceeds the total of 1000, which is an E error.
      assertTrue (msgs (frame_validar ()).startsWith ("E|Intensidade das exportações (pré-projecto)|O Volume de Negócios Internacional não pode ser superior"));

      CBData.open (file (base.replace ("2010", "2026") + "<Mercados><Reg><tipo>01</tipo><pais>ES</pais><val_pre>1500</val_pre></Reg></Mercados>"));
      // With activity starting in 2026, the check gives no message.
      assertEquals ("", msgs (frame_validar ())); // activity started in the candidature's year: not checked
   }

   /**
    * Wraps the CondAcesso group in a page group captioned "08", the same Vector shape that
    * fmeFrame.validar returns.
    */
   static java.util.Vector frame_validar ()
   {
      java.util.Vector v = new java.util.Vector ();
      v.add (new CHValid_Grp ("08"));
      ((CHValid_Grp)v.get (0)).add_grp (CBData.CondAcesso.validar_1 (null));
      return v;
   }

   @Test
   public void validatorsCheckWhatIsTyped ()
   {
      // VLD_INT refuses decimals and signs, VLD_VALOR refuses negatives, and VLD_VALOR_S reads the
      // display form into the stored form.
      assertEquals ("12", CFLib.VLD_INT.parse ("12"));
      assertNull (CFLib.VLD_INT.parse ("1,5"));
      assertNull (CFLib.VLD_INT.parse ("-3"));
      assertNull (CFLib.VLD_VALOR.parse ("-3"));
      assertEquals ("-1234.50", CFLib.VLD_VALOR_S.parse ("-1.234,5"));
      assertEquals ("1234.56", CFLib.VLD_VALOR.parse ("1234.56"));
      assertNull (CFLib.VLD_DATA.parse ("2024-13-01"));
      assertEquals ("2024-02-29", CFLib.VLD_DATA.parse ("2024-02-29"));
      assertNull (CFLib.VLD_EMAIL.parse ("ana silva@x.pt"));
      // Only 2025 of these three years is accepted; 2024 and 2028 fall outside the allowed
      // candidature years.
      assertEquals ("2025", CFLib.VLD_ANO_CAND.parse ("2025"));
      assertNull (CFLib.VLD_ANO_CAND.parse ("2024"));
      assertNull (CFLib.VLD_ANO_CAND.parse ("2028"));
   }
}
