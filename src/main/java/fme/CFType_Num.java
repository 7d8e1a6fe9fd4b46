/*
 * Turns typed numbers into a stored form with a dot decimal point, and turns stored values back
 * into display text.
 */
package fme;

/**
 * Validador de números: inteiros ou valores com 2 casas decimais, com ou sem sinal.
 * Aceita 1.234,56 ou 1234.56; guarda 1234.56.
 */
class CFType_Num extends CFType
{
   boolean decimais, sinal;

   CFType_Num (String erro, boolean decimais, boolean sinal)
   {
      super (erro, decimais ? "-?\\d+(\\.\\d+)?" : "-?\\d+");
      this.decimais = decimais;
      this.sinal    = sinal;
   }

   String parse (String s)
   {
      s = s.replace (" ", "");
      // A comma marks the decimal point, so any dots are thousands separators: 1.234,56 becomes
      // 1234.56.
      if (s.indexOf (',') >= 0) s = s.replace (".", "").replace (',', '.');
      else if (s.matches ("-?\\d{1,3}(\\.\\d{3})+")) s = s.replace (".", "");
      // A leading minus is refused unless sinal is set.
      if (!s.matches (regex) || (!sinal && s.startsWith ("-"))) return null;
      return decimais ? _lib.to_string (_lib.to_double (s)) : "" + Long.parseLong (s);
   }

   String format (String v)
   {
      if (v.length () == 0) return v;
      String s = _lib.to_format (_lib.to_double (v));
      // Pads decimal values to two places, so 12 shows as 12,00 and 12,5 shows as 12,50.
      if (decimais && s.indexOf (',') < 0) s += ",00";
      else if (decimais && s.indexOf (',') == s.length () - 2) s += "0";
      return s;
   }
}
