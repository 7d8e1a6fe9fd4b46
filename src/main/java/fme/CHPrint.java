package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Impressão de uma página: à escala da largura do papel, em tantas folhas quantas precisar,
 * com cabeçalho (título) e rodapés (medida, promotor, página).
 */
class CHPrint
{
   JInternalFrame page;
   PrinterJob     job;
   int            width = 1;
   int            margem_y = 0;
   String         header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

   CHPrint (JInternalFrame page)
   {
      this.page = page;
   }

   void start ()
   {
      job = PrinterJob.getPrinterJob ();
   }

   /** esta largura da página ocupa a largura imprimível do papel */
   void scaleToWidth (int width)
   {
      this.width = width;
   }

   void print_page ()
   {
      job.setPrintable ((Printable)page);
      try
      {
         if (job.printDialog ()) job.print ();
      }
      catch (Exception e)
      {
         JOptionPane.showMessageDialog (null, e.toString (), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
   }

   int print (Graphics g, PageFormat pf, int pageIndex)
   {
      double scale = pf.getImageableWidth () / width;
      double corpo = pf.getImageableHeight () - 2 * margem_y; // altura para a página em cada folha
      double fatia = corpo / scale;                           // parte da página em cada folha
      int    n     = (int)Math.ceil (page.getSize ().height / fatia);
      if (pageIndex >= n) return Printable.NO_SUCH_PAGE;

      Graphics2D g2 = (Graphics2D)g.create ();
      g2.translate (pf.getImageableX (), pf.getImageableY ());
      g2.setColor (Color.black);
      g2.setFont (fmeFrame.letra_titulo);
      g2.drawString (header, 0, margem_y / 2);
      g2.setFont (fmeFrame.letra);
      int y = (int)pf.getImageableHeight () - margem_y / 3;
      g2.drawString (footer_medida, 0, y);
      g2.drawString (footer_promotor, 0, y - 14);
      String pag = footer_pag + "  (" + (pageIndex + 1) + "/" + n + ")";
      g2.drawString (pag, (int)pf.getImageableWidth () - g2.getFontMetrics ().stringWidth (pag), y);

      g2.translate (0, margem_y);
      g2.clipRect (0, 0, (int)pf.getImageableWidth (), (int)corpo);
      g2.scale (scale, scale);
      g2.translate (0, -pageIndex * fatia);
      page.getContentPane ().printAll (g2);
      g2.dispose ();
      return Printable.PAGE_EXISTS;
   }
}
