/*
 * Holds a record's fields and moves their values between on-screen components, XML text and the
 * file's DOM. xml() first calls extract() so each field's component text becomes its value, then
 * encodes every field by tag and appends whatever on_xml returns for it. read_xml clears all
 * fields, copies the text of each child of a matching element into the field of the same name,
 * calling on_update per field, and ends with after_open. on_update, on_xml, after_open and
 * on_external_update do nothing here, so subclasses hook in through them.
 */
package fme;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Registo: conjunto de campos (CHCampo) de uma página, gravado no XML sob a sua tag.
 */
class CBRegisto implements CBData_Comum
{
   String  tag     = "";
   boolean started = false;
   Vector  Campos  = new Vector ();

   CBRegisto ()
   {
   }

   /** registo sem página: só guarda os valores que o ficheiro traz */
   CBRegisto (String tag, String[] campos)
   {
      this.tag = tag;
      // Started at once since there is no page to wait for; its fields get a null record, so their
      // vldOnline never calls on_update.
      started  = true;
      for (int i = 0; i < campos.length; i++)
         Campos.add (new CHCampo (campos[i], null));
   }

   public String getPagina () { return ""; }

   /**
    * Linear search by tag that returns the first match, or null, which read_element uses to skip
    * unknown child elements.
    */
   CHCampo getByName (String tag)
   {
      for (int i = 0; i < Campos.size (); i++)
         if (((CHCampo)Campos.elementAt (i)).tag.equals (tag)) return (CHCampo)Campos.elementAt (i);
      return null;
   }

   /** componentes -> valores */
   void extract ()
   {
      for (int i = 0; i < Campos.size (); i++)
         ((CHCampo)Campos.elementAt (i)).extract ();
   }

   boolean isEmpty ()
   {
      // Values are refreshed from the components first, so emptiness reflects what is on screen; a
      // field counts as empty when its value is only whitespace.
      extract ();
      for (int i = 0; i < Campos.size (); i++)
         if (!((CHCampo)Campos.elementAt (i)).isEmpty ()) return false;
      return true;
   }

   void Clear ()
   {
      for (int i = 0; i < Campos.size (); i++)
         ((CHCampo)Campos.elementAt (i)).clear ();
   }

   void after_open () {}

   void on_update (String tag) {}

   String on_xml (String tag) { return ""; }

   public void on_external_update (String tag) {}

   public String xml ()
   {
      extract ();
      String s = "<" + tag + ">\n";
      for (int i = 0; i < Campos.size (); i++)
      {
         CHCampo c = (CHCampo)Campos.elementAt (i);
         s += _lib.xml_encode (c.tag, c.getStringValue ()) + on_xml (c.tag);
      }
      return s + "</" + tag + ">\n";
   }

   public void read_xml (Element root)
   {
      Clear ();
      for (Node e = root.getFirstChild (); e != null; e = e.getNextSibling ())
         if (e.getNodeName ().equals (tag)) read_element (e);
      after_open ();
   }

   void read_element (Node e)
   {
      for (Node n = e.getFirstChild (); n != null; n = n.getNextSibling ())
      {
         CHCampo c = getByName (n.getNodeName ());
         // Child elements with no matching field are ignored.
         if (c == null) continue;
         c.setStringValue (n.getTextContent ());
         on_update (c.tag);
      }
   }
}
