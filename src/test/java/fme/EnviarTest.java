/*
 * Runs the form's send action against a reception server started as a separate Java process from
 * stubs/ReceptionServer.java. It checks that a form with errors sends nothing, and that a complete
 * candidature gets back a reference and is stored byte for byte as the form's XML. The server URL
 * is swapped into the shared config for the test and restored afterwards.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

/** Enviar against the stand-in reception server of stubs/. */
public class EnviarTest extends FmeBase
{
   @Test
   public void enviarRefusesWhileAnErrorStandsAndElseTheServerKeepsTheCandidature () throws Exception
   {
      // Port 0 makes the system pick a free port, and closing the socket lets the child process
      // bind it.
      ServerSocket s = new ServerSocket (0);
      int port = s.getLocalPort ();
      s.close ();
      File dir = Files.createTempDirectory ("recepcao").toFile ();
      String java = System.getProperty ("java.home") + "/bin/java";
      Process server = new ProcessBuilder (java, "stubs/ReceptionServer.java", "" + port, dir.getPath ()).inheritIO ().start ();
      // put returns the previous value, which may be null, so the finally block can restore it.
      Object servidor = CParseConfig.hconfig.put ("servidor", "http://localhost:" + port + "/candidaturas");
      try
      {
         // Polls up to 300 times at 100 ms, about 30 seconds, until the server accepts a
         // connection; if it never does, the loop ends quietly and the assertions fail.
         for (int i = 0; i < 300; i++)
            try { new Socket ("localhost", port).close (); break; }
            catch (Exception e) { Thread.sleep (100); }

         assertNull (frame.enviar ()); // the empty form has errors
         assertEquals (0, dir.list ().length);

         frame.abrir (FicheiroTest.completa ());
         String r = frame.enviar ();
         // The server builds the reference as CAND-, then the ano_cand it parsed, a dash, and the
         // first 5 bytes of the body's SHA-256 as 10 uppercase hex digits.
         assertTrue (r, r.matches ("Candidatura recebida. Referência: CAND-2026-[0-9A-F]{10}"));
         // The server writes each body it accepts to reference + ".xml" in the folder it was
         // given.
         File guardada = new File (dir, r.substring (r.indexOf ("CAND")) + ".xml");
         assertEquals (CBData.xml (), new String (Files.readAllBytes (guardada.toPath ()), "UTF-8"));
      }
      finally
      {
         CParseConfig.hconfig.put ("servidor", servidor);
         server.destroy ();
      }
   }
}
