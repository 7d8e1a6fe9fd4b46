package fme;

import javax.swing.SwingUtilities;

/**
 * Arranque: lê a configuração, cria a janela com as páginas, depois os registos, e mostra-a.
 */
public class fmeApp
{
   public static void main (String[] args) throws Exception
   {
      CParseConfig.read ();
      SwingUtilities.invokeAndWait (new Runnable () {
         public void run () {
            try
            {
               fmeFrame f = new fmeFrame ();
               CBData.create ();
               CBData.Params.init ();
               f.setVisible (true);
            }
            catch (Exception e)
            {
               throw new RuntimeException (e);
            }
         }
      });
   }
}
