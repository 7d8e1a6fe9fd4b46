/*
 * Drives the main window: the page list and page selection, validation with the message list that
 * jumps to a page, Limpar on the shown page, and printing a page. Printing is checked by rendering
 * a page into an image, looking for drawn pixels and counting the sheets that print reports.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Calendar;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.Test;

/** The window: pages, menus, Validar, Limpar, Imprimir. */
public class JanelaTest extends FmeBase
{
   @Test
   public void startListsThePagesAndShowsTheChosenOne ()
   {
      assertEquals (9, frame.jList_Paginas.getModel ().getSize ());
      assertEquals ("09 - Declarações de Compromisso", frame.jList_Paginas.getModel ().getElementAt (8));
      frame.jList_Paginas.setSelectedIndex (8);
      assertEquals ("Decl", frame.actual);
      assertTrue (((JInternalFrame)fmeFrame.Paginas.getPage ("Decl")).isShowing ());
      assertTrue (fmeFrame.jMenuAccoes_Enviar.isEnabled () && fmeFrame.jMenuFile_SaveAs.isEnabled ());
      // After reset, Params.init puts ano_cand back to the current calendar year.
      assertEquals ("" + Calendar.getInstance ().get (Calendar.YEAR), CBData.Params.getByName ("ano_cand").v);
   }

   @Test
   public void validarListsEveryPageAndAMessageShowsItsPage ()
   {
      frame.show_page ("Proj_1");
      // With false and Proj_1 shown, no message names the Declarações page; with true the list
      // below has a row for it.
      String pagina = msgs (frame.validar (false));
      assertTrue (pagina, pagina.startsWith ("E|Responsável Técnico pelo Projecto|Nome - Preenchimento obrigatório\n"));
      assertFalse (pagina.contains ("Declarações"));

      CHValid_Lista l = new CHValid_Lista (frame, frame.validar (true));
      JTable t = l.table;
      int decl = -1;
      for (int r = 0; r < t.getRowCount (); r++)
         if (t.getValueAt (r, 3).equals ("1. Geral (1) - Preenchimento obrigatório")) decl = r;
      assertEquals ("09 - Declarações de Compromisso", t.getValueAt (decl, 1));
      // Selecting a row shows that page, which switches frame.actual.
      t.setRowSelectionInterval (decl, decl);
      assertEquals ("Decl", frame.actual);
      l.dispose ();
   }

   @Test
   public void limparClearsTheShownPage ()
   {
      frame.show_page ("Proj_1");
      Frame_Proj_1 p = (Frame_Proj_1)fmeFrame.Paginas.getPage ("Proj_1");
      p.getJTextField_Nome ().setText ("Ana Silva");
      // doClick runs the menu action at once on this thread, clearing both the field and its
      // register.
      fmeFrame.jMenuAccoes_Limpar.doClick ();
      assertEquals ("", p.getJTextField_Nome ().getText ());
      assertTrue (CBData.Responsavel.getByName ("nome").isEmpty ());
   }

   @Test
   public void imprimirDrawsHeaderAndPageAndStopsPastTheLastSheet () throws Exception
   {
      frame.show_page ("Decl");
      fmeFrame.jMenuFile_Imprimir.doClick (); // no printer here: the dialog is cancelled or absent
      Frame_Decl p = (Frame_Decl)fmeFrame.Paginas.getPage ("Decl");
      assertEquals ("Declarações de Compromisso", p.print_handler.header);
      PageFormat pf = new PageFormat ();
      BufferedImage img = new BufferedImage ((int)pf.getWidth (), (int)pf.getHeight (), BufferedImage.TYPE_INT_RGB);
      img.getGraphics ().fillRect (0, 0, img.getWidth (), img.getHeight ()); // white
      // print is called directly with a default PageFormat, so no printer is needed.
      assertEquals (Printable.PAGE_EXISTS, p.print (img.getGraphics (), pf, 0));
      int x0 = (int)pf.getImageableX (), y0 = (int)pf.getImageableY ();
      // The header is looked for at the top-left of the imageable area, and the page content 60
      // pixels lower.
      assertTrue ("header", drawn (img, x0, y0, 200, 30));
      assertTrue ("page", drawn (img, x0, y0 + 60, (int)pf.getImageableWidth (), 300));
      assertEquals (Printable.PAGE_EXISTS, p.print (img.getGraphics (), pf, 1)); // 1005 px: two sheets
      // The page needs more than one imageable height but no more than two, so index 2 is past the
      // last sheet.
      assertEquals (Printable.NO_SUCH_PAGE, p.print (img.getGraphics (), pf, 2));
   }

   /**
    * Returns true if any pixel in the rectangle is not pure white, ignoring alpha; the rectangle
    * must lie inside the image, or getRGB throws.
    */
   static boolean drawn (BufferedImage img, int x, int y, int w, int h)
   {
      for (int i = x; i < x + w; i++)
         for (int j = y; j < y + h; j++)
            if ((img.getRGB (i, j) & 0xffffff) != 0xffffff) return true;
      return false;
   }
}
