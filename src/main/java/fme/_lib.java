package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Funções auxiliares: conversões de valores e textos.
 */
class _lib
{
   /** valor de um campo (formato guardado: 1234.50) */
   static double to_double (String s)
   {
      try { return Double.parseDouble (s.trim ()); }
      catch (Exception e) { return 0; }
   }

   static int to_int (String s)
   {
      return (int)to_double (s);
   }

   static int numUnNull (String s)
   {
      return to_int (s == null ? "" : s);
   }

   static double round (double d)
   {
      return Math.round (d * 100) / 100.0;
   }

   /** valor para guardar num campo */
   static String to_string (double d)
   {
      return String.format (Locale.ROOT, "%.2f", round (d));
   }

   /** valor como é mostrado ao utilizador: 1.234,5 */
   static String to_format (double d)
   {
      DecimalFormatSymbols s = new DecimalFormatSymbols ();
      s.setGroupingSeparator ('.');
      s.setDecimalSeparator (',');
      return new DecimalFormat ("#,##0.##", s).format (d);
   }

   static String xml_encode (String tag, String v)
   {
      if (v == null || v.length () == 0) return "<" + tag + "/>\n";
      v = v.replace ("&", "&amp;").replace ("<", "&lt;").replace (">", "&gt;").replace ("\"", "&quot;");
      return "<" + tag + ">" + v + "</" + tag + ">\n";
   }

   /** caption "NN - Título": título da página */
   static String get_titulo (String caption)
   {
      int i = caption.indexOf (" - ");
      return i < 0 ? caption : caption.substring (i + 3);
   }

   /** caption "NN - Título": número da página */
   static String get_pagina (String caption)
   {
      int i = caption.indexOf (" - ");
      return i < 0 ? "" : "Pág. " + caption.substring (0, i);
   }
}
