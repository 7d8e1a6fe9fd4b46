/*
 * Relays mouse clicks to the Frame_VendasExt given at construction.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_VendasExt_jButton_VendasExtUp_mouseAdapter extends java.awt.event.MouseAdapter {
   Frame_VendasExt adaptee;

   /**
    * A null adaptee is accepted here and throws only at the first click.
    */
   Frame_VendasExt_jButton_VendasExtUp_mouseAdapter(Frame_VendasExt adaptee) {
     this.adaptee = adaptee;
   }
   public void mouseClicked(MouseEvent e) {
    adaptee.jButton_VendasExtUp_mouseClicked(e);
  }
}
