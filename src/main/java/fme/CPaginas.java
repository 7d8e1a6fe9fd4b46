/*
 * Keeps pages in three parallel vectors that add fills together, so index i in each refers to the
 * same page.
 */
package fme;

import java.util.Vector;

/**
 * As páginas do formulário, pela ordem da configuração: tag, caption e página.
 */
class CPaginas
{
   Vector tags     = new Vector ();
   Vector captions = new Vector ();
   Vector paginas  = new Vector ();

   void add (String tag, String caption, Pagina_Base p)
   {
      tags.add (tag);
      captions.add (caption);
      paginas.add (p);
   }

   Pagina_Base getPage (String tag)
   {
      // For a repeated tag the first match wins; an unknown tag gives null here and an empty
      // caption in getCaption.
      int i = tags.indexOf (tag);
      return i < 0 ? null : (Pagina_Base)paginas.elementAt (i);
   }

   String getCaption (String tag)
   {
      int i = tags.indexOf (tag);
      return i < 0 ? "" : (String)captions.elementAt (i);
   }
}
