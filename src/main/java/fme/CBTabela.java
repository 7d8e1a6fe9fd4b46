/*
 * Keeps a table as a Vector of String rows, one slot per column in cols, and converts it to and
 * from XML. Without a key column (keyCol -1) rows are free: Clear drops them all and each Reg
 * element read becomes a new row. With a key column the rows are fixed: Clear blanks every XML
 * column except the key, and each Reg element fills the row whose key matches. The handler, when
 * set, is refreshed after clearing and after reading, and on_update is the hook called after a
 * cell changes.
 */
package fme;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Tabela de dados: linhas (String[]) com as colunas de cols, gravadas no XML como elementos Reg.
 * Com keyCol as linhas são fixas e o ficheiro encontra-as pela coluna chave.
 */
class CBTabela implements CBData_Comum
{
   String          tag     = "";
   boolean         started = false;
   CHTabColModel[] cols;
   Vector          dados   = new Vector ();
   CHTabela        handler;
   int             keyCol  = -1;
   int             col_ano = -1; // primeira coluna indexada ao ano de candidatura (ano - 1)

   CBTabela ()
   {
   }

   /** tabela sem página: só guarda as linhas que o ficheiro traz */
   CBTabela (String tag, String[] col_tags)
   {
      this.tag = tag;
      started  = true;
      // Every column is stored in XML, editable and visible, uses its tag as its name and has no
      // validator.
      cols     = new CHTabColModel[col_tags.length];
      for (int i = 0; i < cols.length; i++)
         cols[i] = new CHTabColModel (col_tags[i], col_tags[i], true, true, true, null);
   }

   public String getPagina () { return ""; }

   /**
    * Cells start as empty strings rather than nulls, so isRowEmpty can trim every cell.
    */
   String[] new_row ()
   {
      String[] r = new String[cols.length];
      Arrays.fill (r, "");
      return r;
   }

   void init_dados (int n)
   {
      dados.clear ();
      for (int i = 0; i < n; i++)
         dados.add (new_row ());
   }

   void init_handler (CHTabela h, JTable t)
   {
      handler = h;
      h.start (this, t);
   }

   int getColIndex (String tag)
   {
      for (int i = 0; i < cols.length; i++)
         if (cols[i].col_tag.equals (tag)) return i;
      return -1;
   }

   int getColIndexByName (String name)
   {
      for (int i = 0; i < cols.length; i++)
         if (cols[i].col_name.equals (name)) return i;
      return -1;
   }

   /**
    * An unknown tag or a row past the end gives an empty string, so callers need not check sizes;
    * a negative row still throws.
    */
   String getColValue (String tag, int row)
   {
      int c = getColIndex (tag);
      if (c < 0 || row >= dados.size ()) return "";
      return ((String[])dados.elementAt (row))[c];
   }

   /**
    * Only XML columns other than the key count, so a fixed row holding just its key is empty and
    * xml() leaves it out.
    */
   boolean isRowEmpty (int row)
   {
      String[] r = (String[])dados.elementAt (row);
      for (int c = 0; c < cols.length; c++)
         if (c != keyCol && cols[c].xml && r[c].trim ().length () > 0) return false;
      return true;
   }

   boolean isEmpty ()
   {
      for (int i = 0; i < dados.size (); i++)
         if (!isRowEmpty (i)) return false;
      return true;
   }

   void Clear ()
   {
      if (keyCol < 0) dados.clear ();
      else
         for (int i = 0; i < dados.size (); i++)
            for (int c = 0; c < cols.length; c++)
               if (c != keyCol && cols[c].xml) ((String[])dados.elementAt (i))[c] = "";
      if (handler != null) handler.refresh ();
   }

   void after_open ()
   {
      if (handler != null) handler.refresh ();
   }

   /** depois de alterada uma célula (row -1: colunas de anos renomeadas) */
   void on_update (int row, String col_tag) {}

   public void on_external_update (String tag)
   {
      // Acts only on a change of ano_cand, and only when the table has year columns.
      if (col_ano < 0 || !tag.equals ("ano_cand")) return;
      int ano = _lib.to_int (CBData.Params.getByName ("ano_cand").v);
      // Column col_ano is named the year before the application year and each later column one
      // year more: with year A the names run A-1, A, A+1 and so on. A year of zero or less blanks
      // the names.
      for (int i = col_ano; i < cols.length; i++)
         cols[i].col_name = ano > 0 ? "" + (ano - 1 + i - col_ano) : "";
      if (handler != null) handler.refresh_header ();
      // Row -1 tells on_update that only the column names changed.
      on_update (-1, tag);
   }

   public String xml ()
   {
      String s = "<" + tag + ">\n";
      for (int i = 0; i < dados.size (); i++)
      {
         // Empty rows, such as the blank row the handler keeps at the end, are not written.
         if (isRowEmpty (i)) continue;
         s += "<Reg>\n";
         for (int c = 0; c < cols.length; c++)
            if (cols[c].xml) s += _lib.xml_encode (cols[c].col_tag, ((String[])dados.elementAt (i))[c]);
         s += "</Reg>\n";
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
         // Only Reg children are rows; other nodes, such as whitespace text, are skipped.
         if (!n.getNodeName ().equals ("Reg")) continue;
         // Child values by element name; a repeated name keeps the last value.
         HashMap v = new HashMap ();
         for (Node c = n.getFirstChild (); c != null; c = c.getNextSibling ())
            v.put (c.getNodeName (), c.getTextContent ());
         String[] row = null;
         if (keyCol < 0)
         {
            row = new_row ();
            int at = dados.size ();
            // Inserting before a trailing empty row keeps the file's row order and leaves the
            // blank row last.
            if (at > 0 && isRowEmpty (at - 1)) at--; // antes da linha vazia do fim
            dados.insertElementAt (row, at);
         }
         else
            for (int i = 0; i < dados.size (); i++)
               if (((String[])dados.elementAt (i))[keyCol].equals (v.get (cols[keyCol].col_tag)))
                  row = (String[])dados.elementAt (i);
         // A keyed Reg whose key matches no row is dropped; if several rows match, the last one is
         // filled.
         if (row == null) continue;
         // Only columns present in the element are overwritten; the key and non-XML columns are
         // never set from the file.
         for (int c = 0; c < cols.length; c++)
            if (cols[c].xml && c != keyCol && v.get (cols[c].col_tag) != null) row[c] = (String)v.get (cols[c].col_tag);
      }
   }
}
