/*
 * Binds a field to a text field that is validated when focus leaves it for good or when Enter is
 * pressed.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Campo de texto com validador (ou null), validado ao sair do campo.
 */
class CHCampo_Text extends CHCampo
{
   JTextField comp;

   CHCampo_Text (String tag, JTextField comp, CFType vld)
   {
      // No record is given, so vldOnline calls no on_update.
      this (tag, comp, vld, null);
   }

   CHCampo_Text (String tag, JTextField comp, CFType vld, CBRegisto reg)
   {
      super (tag, reg);
      this.comp = comp;
      this.vld  = vld;
      comp.addFocusListener (new FocusAdapter () {
         // Temporary focus loss, such as switching to another window, does not trigger validation.
         public void focusLost (FocusEvent e) { if (!e.isTemporary ()) vldOnline (); }
      });
      comp.addActionListener (new ActionListener () {
         public void actionPerformed (ActionEvent e) { vldOnline (); }
      });
   }

   String getText () { return comp.getText (); }

   void show ()
   {
      // Shows the validator's display form of the value, for example grouped digits with a comma
      // for numbers.
      comp.setText (vld == null ? v : vld.format (v));
   }
}
