/*
 * Stand-in for the managing authority's reception server, which can't be had here.
 * It accepts a candidature (POST of the XML that the form's Guardar writes), refuses a body that is
 * not a well-formed <candidatura> of this program, stores each one it accepts, and answers a
 * reference made from what it received.
 *
 * Start: java stubs/ReceptionServer.java [port] [folder]   (defaults: 8920, ./candidaturas)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class ReceptionServer
{
   public static void main (String[] args) throws Exception
   {
      int  port   = args.length > 0 ? Integer.parseInt (args[0]) : 8920;
      Path folder = Paths.get (args.length > 1 ? args[1] : "candidaturas");
      Files.createDirectories (folder);
      HttpServer server = HttpServer.create (new InetSocketAddress ("localhost", port), 0);
      server.createContext ("/candidaturas", ex -> receive (ex, folder));
      server.start ();
      System.out.println ("ReceptionServer on port " + port + ", storing in " + folder.toAbsolutePath ());
   }

   static void receive (HttpExchange ex, Path folder) throws java.io.IOException
   {
      int    code = 400;
      String answer;
      try
      {
         if (!ex.getRequestMethod ().equals ("POST")) throw new Exception ("only POST is accepted");
         byte[]  body = ex.getRequestBody ().readAllBytes ();
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
         dbf.setFeature ("http://apache.org/xml/features/disallow-doctype-decl", true); // no DTD, no outside entities
         Element root = dbf.newDocumentBuilder ()
                           .parse (new ByteArrayInputStream (body)).getDocumentElement ();
         if (!root.getTagName ().equals ("candidatura") || root.getElementsByTagName ("Parametros").getLength () == 0)
            throw new Exception ("not a candidature of this form");
         String ano = root.getElementsByTagName ("ano_cand").getLength () > 0
                      ? root.getElementsByTagName ("ano_cand").item (0).getTextContent () : "";
         byte[] hash = MessageDigest.getInstance ("SHA-256").digest (body);
         StringBuilder ref = new StringBuilder ("CAND-" + ano + "-");
         for (int i = 0; i < 5; i++) ref.append (String.format ("%02X", hash[i]));
         Files.write (folder.resolve (ref + ".xml"), body);
         code   = 200;
         answer = ref.toString ();
      }
      catch (Exception e)
      {
         answer = String.valueOf (e.getMessage ());
      }
      byte[] out = answer.getBytes (StandardCharsets.UTF_8);
      ex.getResponseHeaders ().set ("Content-Type", "text/plain; charset=UTF-8");
      ex.sendResponseHeaders (code, out.length);
      try (OutputStream os = ex.getResponseBody ()) { os.write (out); }
   }
}
