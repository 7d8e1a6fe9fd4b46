/*
 * Binds a field to a multi-line text area with no validator.
 */
package fme;

import javax.swing.JTextArea;

/**
 * Campo de texto longo.
 */
class CHCampo_TextArea extends CHCampo
{
   JTextArea comp;

   CHCampo_TextArea (String tag, JTextArea comp, CBRegisto reg)
   {
      super (tag, reg);
      this.comp = comp;
   }

   String getText () { return comp.getText (); }

   void show ()
   {
      comp.setText (v);
      // Moves the caret back to the start so the beginning of long text is in view after loading.
      comp.setCaretPosition (0);
   }
}
