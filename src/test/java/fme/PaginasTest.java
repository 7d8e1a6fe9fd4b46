/*
 * Works single pages as a user would, by setting text, sending key events, clicking check boxes
 * and choosing combo items. Each test then checks both the widgets and the registers behind them.
 * Field checks run through vldOnline, and the messages they show are read from FmeBase.dialogs,
 * which the timer fills as it closes each dialog.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Test;

/** What each page does when the user works on it. */
public class PaginasTest extends FmeBase
{
   /**
    * Looked up for each test instance, after FmeBase.start has created the pages.
    */
   Frame_Params P = (Frame_Params)fmeFrame.Paginas.getPage ("Params");

   @Test
   public void paramsYearIsCheckedAndANewYearRenamesTheYearColumnsOnce ()
   {
      CBData.Params.getByName ("ano_cand").setStringValue ("2030");
      // validar_1(null) returns a group, and its first message is the refusal of the year 2030.
      assertEquals ("Ano de Candidatura inválido", ((CHValid_Msg)CBData.Params.validar_1 (null).msgs.elementAt (0)).msg);

      JTextField ano = P.getJTextField_AnoCand ();
      ano.setText ("2026");
      // Key listeners are called directly with KEY_TYPED events; the text is set first, so they
      // see 2026.
      for (KeyListener k : ano.getKeyListeners ())
         k.keyTyped (new KeyEvent (ano, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '6'));
      // vldOnline runs twice around the '\n' key, as Enter and then leaving the field would run
      // it, yet only one dialog may appear; that is the "once" in the test name.
      CBData.Params.getByName ("ano_cand").vldOnline (); // Enter, then the '\n' it types, then leaving the field
      for (KeyListener k : ano.getKeyListeners ())
         k.keyTyped (new KeyEvent (ano, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
      CBData.Params.getByName ("ano_cand").vldOnline ();
      assertEquals (1, dialogs.size ());
      assertTrue (dialogs.get (0).startsWith ("Este Ano serve de referência"));
      // With 2026 as the new year, DR_SNC column 1 is renamed to the year before, 2025, while the
      // Balanço table header in column 1 shows 2026 itself.
      assertEquals ("2025", CBData.DR_SNC.cols[1].col_name);
      assertEquals ("2026", CBData.Balanco_SNC.handler.table.getColumnModel ().getColumn (1).getHeaderValue ());
   }

   @Test
   public void paramsEstrategiasShowTheNoteAndTheComboListsEEC ()
   {
      P.getJCheckBox_EnqEstrategias_Sim ().doClick ();
      assertTrue (P.jLabel_notaEEC.isVisible ());
      P.getJCheckBox_EnqEstrategias_Nao ().doClick ();
      assertFalse (P.jLabel_notaEEC.isVisible ());
      // Clicking Não also sets the register to "0", with no extract call.
      assertEquals ("0", CBData.Params.getByName ("ef_colectiva").v);
      // The combo holds one item more than the EEC table has rows.
      assertEquals (CTabelas.EEC.dados.length + 1, P.getJComboBox_Estrategia ().getItemCount ());
      P.getJComboBox_Estrategia ().setSelectedIndex (3);
      // extract copies the widgets into the register, so the choice at index 3 is stored as the
      // code "03".
      CBData.Params.extract ();
      assertEquals ("03", CBData.Params.getByName ("eec").v);
   }

   @Test
   public void pmeRegiaoSimEnablesTheRegionAndNaoClearsIt ()
   {
      Frame_PME p = (Frame_PME)fmeFrame.Paginas.getPage ("PME");
      p.getJCheckBox_Regiao_Sim ().doClick ();
      assertTrue (p.getJComboBox_Regiao ().isEnabled ());
      p.getJComboBox_Regiao ().setSelectedItem ("Algarve");
      // The chosen region reaches nuts_ii as a code only after extract.
      CBData.CaracConjuntos.extract ();
      assertEquals ("15", CBData.CaracConjuntos.getByName ("nuts_ii").v);
      // Não disables the combo and sets it back to index 0, and the next extract stores an empty
      // nuts_ii.
      p.getjCheckBox_Regiao_Nao ().doClick ();
      assertFalse (p.getJComboBox_Regiao ().isEnabled ());
      assertEquals (0, p.getJComboBox_Regiao ().getSelectedIndex ());
      CBData.CaracConjuntos.extract ();
      assertEquals ("", CBData.CaracConjuntos.getByName ("nuts_ii").v);
   }

   @Test
   public void declCapitalDeRiscoSimOpensDateAndAmountNaoClearsAndLocksThem ()
   {
      Frame_Decl p = (Frame_Decl)fmeFrame.Paginas.getPage ("Decl");
      p.getJCheckBox_CapRisco_Sim ().doClick ();
      assertTrue (p.getJTextField_CapRisco_Data ().isEditable () && p.getJTextField_CapRisco_Montante ().isEditable ());
      p.getJTextField_CapRisco_Data ().setText ("2024-05-31");
      p.getJTextField_CapRisco_Montante ().setText ("1234,5");
      // "1234,5" uses a decimal comma; vldOnline shows it as 1.234,50 and stores 1234.50.
      CBData.Decl.getByName ("cap_risco_valor").vldOnline ();
      assertEquals ("1.234,50", p.getJTextField_CapRisco_Montante ().getText ());
      assertEquals ("1234.50", CBData.Decl.getByName ("cap_risco_valor").v);
      // Não empties and locks the date field, and also clears the amount register.
      p.getJCheckBox_CapRisco_Nao ().doClick ();
      assertFalse (p.getJTextField_CapRisco_Data ().isEditable ());
      assertEquals ("", p.getJTextField_CapRisco_Data ().getText ());
      assertEquals ("", CBData.Decl.getByName ("cap_risco_valor").v);
   }

   @Test
   public void aBadEmailOrDateIsRefusedAndTheFieldKeepsItsValue ()
   {
      Frame_Proj_1 p = (Frame_Proj_1)fmeFrame.Paginas.getPage ("Proj_1");
      CBData.Responsavel.getByName ("email").setStringValue ("ana@empresa.pt");
      p.getJTextField_Email ().setText ("ana@empresa");
      // The refused address is replaced in the field by the register's previous value.
      CBData.Responsavel.getByName ("email").vldOnline ();
      assertEquals ("ana@empresa.pt", p.getJTextField_Email ().getText ());

      Frame_Decl d = (Frame_Decl)fmeFrame.Paginas.getPage ("Decl");
      d.getJCheckBox_CapRisco_Sim ().doClick ();
      d.getJTextField_CapRisco_Data ().setText ("2023-02-30");
      // 30 February does not exist, so the date is refused and its register stays empty.
      CBData.Decl.getByName ("cap_risco_data").vldOnline ();
      assertEquals ("", CBData.Decl.getByName ("cap_risco_data").v);
      // Both refusals show a dialog, recorded in the order they were shown.
      assertEquals ("[E-mail inválido, Data inválida (aaaa-mm-dd)]", dialogs.toString ());
   }
}
