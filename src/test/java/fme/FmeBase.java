/*
 * Shared fixture that starts the program once per JVM through fmeApp.main, keeps its fmeFrame, and
 * runs every test on the Swing event thread. A repeating timer records and closes each modal
 * dialog, so tests never block, and leaves the dialog's text in dialogs for assertions. reset
 * gives each test an empty candidature with default parameters.
 */
package fme;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/** The program started as fmeApp starts it; modal dialogs are read and closed as a user would. */
public abstract class FmeBase
{
   /**
    * Static, so one window serves every test class in the run.
    */
   static fmeFrame frame;
   static Vector<String> dialogs = new Vector<String> ();

   @BeforeClass
   public static void start () throws Exception
   {
      // A frame already set means another test class started the program, and a second start would
      // open another window.
      if (frame != null) return;
      fmeApp.main (new String[0]);
      for (Frame f : Frame.getFrames ())
         if (f instanceof fmeFrame) frame = (fmeFrame)f;
      // The timer fires on the event thread every 100 ms. While a test on that thread has a modal
      // dialog open, the dialog's own event loop still runs the timer, which disposes the dialog
      // and lets the test go on.
      new Timer (100, new ActionListener () {
         public void actionPerformed (ActionEvent e) {
            for (Window w : Window.getWindows ())
               if (w instanceof JDialog && w.isShowing () && ((JDialog)w).isModal ()) {
                  Object o = ((JDialog)w).getContentPane ().getComponent (0);
                  // A JOptionPane dialog is recorded by its message, and any other modal dialog by
                  // its title.
                  dialogs.add (o instanceof JOptionPane ? "" + ((JOptionPane)o).getMessage () : ((JDialog)w).getTitle ());
                  w.dispose ();
               }
         }
      }).start ();
   }

   /** each test runs on the event thread, as the user's actions do */
   @Rule
   public TestRule edt = (base, d) -> new Statement () {
      public void evaluate () throws Throwable {
         Throwable[] t = {null};
         // Catching the Throwable inside the Runnable passes the test's own failure to JUnit,
         // rather than the InvocationTargetException that invokeAndWait would wrap it in.
         SwingUtilities.invokeAndWait (() -> { try { base.evaluate (); } catch (Throwable e) { t[0] = e; } });
         if (t[0] != null) throw t[0];
      }
   };

   /** an empty candidature, the year back to its default */
   @Before
   public void reset () throws Exception
   {
      // file("") gives just <candidatura></candidatura>, so every register opens empty.
      CBData.open (file (""));
      CBRegisto_Params.mostra = 0;
      CBData.Params.init ();
      dialogs.clear ();
   }

   static File file (String registos) throws Exception
   {
      File f = File.createTempFile ("cand", ".q20");
      f.deleteOnExit ();
      FileOutputStream o = new FileOutputStream (f);
      o.write (("<candidatura>" + registos + "</candidatura>").getBytes ("UTF-8"));
      o.close ();
      return f;
   }

   /** the messages of a validation, one string each: type|group|text */
   static String msgs (Vector grps)
   {
      // Each line has the form tipo|titulo|msg, for example E|Responsável Técnico pelo
      // Projecto|Nome - Preenchimento obrigatório. The outer groups hold inner groups, and the
      // titulo comes from the inner one.
      String s = "";
      for (Object p : grps)
         for (Object g : ((CHValid_Grp)p).grps)
            for (Object m : ((CHValid_Grp)g).msgs)
               s += ((CHValid_Msg)m).tipo + "|" + ((CHValid_Grp)g).titulo + "|" + ((CHValid_Msg)m).msg + "\n";
      return s;
   }
}
