package fme;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

/**
 * Opção: caixas num ButtonGroup (uma caixa só fica fora dele); o valor é a opção da caixa escolhida.
 * A caixa escondida dummy limpa o grupo.
 */
class CHCampo_Opt extends CHCampo
{
   String[]    options;
   Vector      boxes = new Vector ();
   ButtonGroup grp   = new ButtonGroup ();
   JCheckBox   dummy;

   CHCampo_Opt (String tag, CBRegisto reg)
   {
      super (tag, reg);
   }

   CHCampo_Opt (String tag, String[] options, CBRegisto reg)
   {
      super (tag, reg);
      this.options = options;
   }

   void setOptions (String... options)
   {
      this.options = options;
   }

   void addComponent (JCheckBox c)
   {
      boxes.add (c);
      if (boxes.size () == 2) grp.add ((JCheckBox)boxes.elementAt (0)); // uma só caixa pode desmarcar-se
      if (boxes.size () > 1) grp.add (c);
   }

   boolean extract ()
   {
      v = "";
      for (int i = 0; i < boxes.size (); i++)
         if (((JCheckBox)boxes.elementAt (i)).isSelected ()) v = options[i];
      return true;
   }

   void show ()
   {
      for (int i = 0; i < boxes.size (); i++)
         if (options[i].equals (v)) { ((JCheckBox)boxes.elementAt (i)).setSelected (true); return; }
      if (boxes.size () == 1) ((JCheckBox)boxes.elementAt (0)).setSelected (false);
      else
      {
         if (dummy.getModel ().getGroup () != grp) grp.add (dummy);
         dummy.setSelected (true);
      }
   }
}
