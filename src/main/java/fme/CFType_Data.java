/*
 * Validates dates by requiring both a strict yyyy-MM-dd parse and the four-two-two digit pattern.
 */
package fme;

import java.text.SimpleDateFormat;

/**
 * Validador de datas aaaa-mm-dd.
 */
class CFType_Data extends CFType
{
   CFType_Data ()
   {
      super ("Data inválida (aaaa-mm-dd)", "\\d{4}-\\d{2}-\\d{2}");
   }

   String parse (String s)
   {
      SimpleDateFormat f = new SimpleDateFormat ("yyyy-MM-dd");
      // Non-lenient parsing rejects impossible dates, such as month 13, that a lenient parse would
      // roll over.
      f.setLenient (false);
      try { f.parse (s); }
      catch (Exception e) { return null; }
      return super.parse (s);
   }
}
