package fme;

import javax.swing.JOptionPane;

/**
 * Campo de um registo: o valor (v) e, nas subclasses, o componente que o mostra.
 */
class CHCampo
{
   String    tag;
   String    v = "";
   CFType    vld;
   CBRegisto reg;

   CHCampo (String tag, CBRegisto reg)
   {
      this.tag = tag;
      this.reg = reg;
   }

   void clear ()
   {
      setStringValue ("");
   }

   boolean isEmpty ()
   {
      return v.trim ().length () == 0;
   }

   String getStringValue ()
   {
      return v;
   }

   /** valor -> componente */
   void setStringValue (String s)
   {
      v = s;
      show ();
   }

   double valueAsDouble ()
   {
      return _lib.to_double (v);
   }

   /** texto do componente, ou null se não tem */
   String getText () { return null; }

   void show () {}

   /** componente -> valor; false se o validador o recusa */
   boolean extract ()
   {
      String s = getText ();
      if (s == null) return true;
      s = s.trim ();
      if (vld != null && s.length () > 0) s = vld.parse (s);
      if (s == null) return false;
      v = s;
      return true;
   }

   /** validação ao sair do campo */
   void vldOnline ()
   {
      if (!extract ())
         JOptionPane.showMessageDialog (null, vld.erro, "Erro", JOptionPane.ERROR_MESSAGE);
      show ();
      if (reg != null) reg.on_update (tag);
   }
}
