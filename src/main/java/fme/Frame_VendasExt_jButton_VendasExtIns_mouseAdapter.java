/*
 * Relays mouse clicks to the Frame_VendasExt given at construction.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_VendasExt_jButton_VendasExtIns_mouseAdapter extends java.awt.event.MouseAdapter {
   Frame_VendasExt adaptee;

   Frame_VendasExt_jButton_VendasExtIns_mouseAdapter(Frame_VendasExt adaptee) {
     this.adaptee = adaptee;
   }
   /**
    * Only clicks are relayed; other mouse events keep MouseAdapter's empty defaults.
    */
   public void mouseClicked(MouseEvent e) {
    adaptee.jButton_VendasExtIns_mouseClicked(e);
  }
}
