/*
 * Checks the candidature file round trip. Opening the complete sample fills the registers and the
 * values pages derive from them. A save escapes text and reopens to the same bytes. A second open
 * starts from empty registers, and a DOCTYPE entity pointing at another file is not read. Each
 * test starts from the empty candidature that FmeBase.reset loads.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Guardar, Guardar como and Abrir: the candidature file. */
public class FicheiroTest extends FmeBase
{
   /**
    * completa.q20 is a resource in package fme beside this class; EnviarTest sends the same file.
    */
   static File completa () throws Exception
   {
      return new File (FicheiroTest.class.getResource ("completa.q20").toURI ());
   }

   @Test
   public void abrirFillsEveryRegisterAndCondAcessoShowsItsPercentages () throws Exception
   {
      frame.abrir (completa ());
      Frame_CondAcesso p = (Frame_CondAcesso)fmeFrame.Paginas.getPage ("CondAcesso");
      assertEquals ("110.000,00", p.getJTextField_VolNegIntPre ().getText ()); // ES + 20000 x 50%
      assertEquals ("22,00", p.getJTextField_PercPre ().getText ());
      assertEquals ("600.000,00", p.getJTextField_VolNegTotPos ().getText ()); // DR_SNC column 2028
      assertEquals ("29,00", p.getJTextField_PercPos ().getText ());
      assertEquals ("50.000,00", p.getJTextField_Eleg ().getText ());
      assertEquals ("12,50", p.getJTextField_PercImpInvest ().getText ());
      assertEquals ("Norte", ((Frame_PME)fmeFrame.Paginas.getPage ("PME")).getJComboBox_Regiao ().getSelectedItem ());
      // Registers hold plain numbers with a dot decimal, as in 400000.00, while fields show
      // thousands dots and a decimal comma, as in 110.000,00.
      assertEquals ("400000.00", CBData.Balanco_SNC.getColValue ("val_p1", 1)); // Activo não corrente
      // The assertion requires two rows where the file has one, because the register keeps an
      // empty row for the user to add to.
      assertEquals (2, CBData.VendasExt.dados.size ()); // the row and the empty one to add to
      assertFalse (CBData.reading_xml);
   }

   @Test
   public void aFileSavedAndOpenedAgainKeepsEveryValue () throws Exception
   {
      frame.abrir (completa ());
      ((Frame_Proj_1)fmeFrame.Paginas.getPage ("Proj_1")).getJTextField_Funcao ().setText ("Directora <R&D>");
      File a = File.createTempFile ("cand", ".q20"), b = File.createTempFile ("cand", ".q20");
      frame.guardar (a);
      String xml = new String (Files.readAllBytes (a.toPath ()), "UTF-8");
      assertTrue (xml.contains ("<nuts_ii_d>Norte</nuts_ii_d>"));
      assertTrue (xml.contains ("<funcao>Directora &lt;R&amp;D&gt;</funcao>"));
      // The exact element layout is compared with its newline separators, so any change to how
      // rows are written shows up here.
      assertTrue (xml.contains ("<Reg>\n<tipo>02</tipo>\n<pais>FR</pais>"));

      // reset empties the registers, so every value read next must come from file a.
      reset ();
      frame.abrir (a);
      assertEquals ("Directora <R&D>", CBData.Responsavel.getByName ("funcao").v);
      // abrir records the opened file as frame.ficheiro, the file that a later Guardar writes.
      assertEquals (a, frame.ficheiro);
      frame.guardar (b);
      // Saving the reopened file must give identical bytes, so no value is lost or reformatted on
      // the way through.
      assertEquals (xml, new String (Files.readAllBytes (b.toPath ()), "UTF-8"));
      a.delete ();
      b.delete ();
   }

   @Test
   public void abrirAfterAnotherCandidatureStartsFromEmptyRegisters () throws Exception
   {
      // The second file has no DadosProjecto, so an empty dt_fim proves the registers were
      // cleared, not merged with the first candidature.
      frame.abrir (file ("<Parametros><ano_cand>2026</ano_cand></Parametros><DadosProjecto><dt_fim>2027-06-30</dt_fim></DadosProjecto>"));
      File b = file ("<Parametros><ano_cand>2031</ano_cand><ef_colectiva>0</ef_colectiva></Parametros><Responsavel><nome>Marta Reis</nome></Responsavel>");
      frame.abrir (b);
      assertEquals (b, frame.ficheiro);
      assertEquals ("", CBData.DadosProjecto.getByName ("dt_fim").v);
      assertEquals ("0", CBData.Params.getByName ("ef_colectiva").v);
      assertEquals ("Marta Reis", CBData.Responsavel.getByName ("nome").v);
   }

   @Test
   public void abrirReadsNoEntityFromOutsideTheFile () throws Exception
   {
      File segredo = File.createTempFile ("segredo", ".txt"), f = File.createTempFile ("cand", ".q20");
      Files.write (segredo.toPath (), "SEGREDO".getBytes ("UTF-8"));
      Files.write (f.toPath (), ("<!DOCTYPE candidatura [<!ENTITY s SYSTEM \"" + segredo.toURI () + "\">]>"
         + "<candidatura><Responsavel><nome>&s;</nome></Responsavel></candidatura>").getBytes ("UTF-8"));
      try
      {
         frame.abrir (f);
      }
      catch (Exception e) {} // the file is refused
      assertEquals ("", CBData.Responsavel.getByName ("nome").v);
      segredo.delete ();
      f.delete ();
   }
}
