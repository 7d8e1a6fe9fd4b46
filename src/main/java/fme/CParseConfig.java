/*
 * Reads config.xml, found next to this class on the classpath, into static state: top-level param
 * elements go into hconfig and every pagina element goes into paginas, in document order. params
 * later collects one page's param elements into a fresh map.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Leitura do ficheiro de configuração (fme/config.xml): parâmetros e lista de páginas.
 */
class CParseConfig
{
   static HashMap hconfig = new HashMap ();
   static Vector  paginas = new Vector (); // Element <pagina tag caption class>

   static void read () throws Exception
   {
      InputStream in = CParseConfig.class.getResourceAsStream ("config.xml");
      Element root = DocumentBuilderFactory.newInstance ().newDocumentBuilder ().parse (in).getDocumentElement ();
      NodeList l = root.getElementsByTagName ("param");
      for (int i = 0; i < l.getLength (); i++)
      {
         Element p = (Element)l.item (i);
         // getElementsByTagName searches all descendants, so this check keeps only params that are
         // direct children of the root; for a repeated name the last value wins.
         if (p.getParentNode () == root)
            hconfig.put (p.getAttribute ("name"), p.getAttribute ("value"));
      }
      l = root.getElementsByTagName ("pagina");
      // Pages are collected wherever they appear in the tree.
      for (int i = 0; i < l.getLength (); i++)
         paginas.add (l.item (i));
   }

   /** parâmetros de uma página */
   static HashMap params (Element pagina)
   {
      HashMap h = new HashMap ();
      // Includes params nested at any depth under the page; for a repeated name the last value
      // wins.
      NodeList l = pagina.getElementsByTagName ("param");
      for (int i = 0; i < l.getLength (); i++)
         h.put (((Element)l.item (i)).getAttribute ("name"), ((Element)l.item (i)).getAttribute ("value"));
      return h;
   }
}
