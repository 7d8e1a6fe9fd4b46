/*
 * Main window. It creates each configured page by reflection, lists their captions on the left,
 * and shows the selected page on the right at its own size. Every menu item routes through menu():
 * open and save delegate to CBData, printing and clearing go to the page in actual, and validation
 * collects one CHValid_Grp per page. Enviar validates every page and posts the XML only when no
 * errors remain. actual must be set before any menu action runs; selecting the first page at the
 * end of the constructor sets it.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import org.w3c.dom.Element;

/**
 * Janela do formulário: lista das páginas, a página escolhida e os menus.
 */
public class fmeFrame extends JFrame
{
   private static final long serialVersionUID = 1L;

   /**
    * The code uses the same index across tags, captions and paginas: the list index selects a tag,
    * and validar pairs tags.elementAt(i) with paginas.elementAt(i).
    */
   static CPaginas  Paginas      = new CPaginas ();
   static Color     color_1      = Color.black;
   static Color     color_2      = Color.gray;
   static Font      letra        = new Font ("Dialog", Font.PLAIN, 11);
   static Font      letra_bold   = new Font ("Dialog", Font.BOLD, 11);
   static Font      letra_titulo = new Font ("Dialog", Font.BOLD, 14);
   /**
    * Blank, transparent 76×35 image.
    */
   static ImageIcon logoPagina   = new ImageIcon (new BufferedImage (76, 35, BufferedImage.TYPE_INT_ARGB));
   static String    title        = "";

   /**
    * item() creates every entry disabled; this constructor enables only Abrir.
    */
   static JMenuItem jMenuFile_Abrir           = item ("Abrir...");
   static JMenuItem jMenuFile_Save            = item ("Guardar");
   static JMenuItem jMenuFile_SaveAs          = item ("Guardar como...");
   static JMenuItem jMenuFile_Imprimir        = item ("Imprimir...");
   static JMenuItem jMenuAccoes_ValidarPagina = item ("Validar Página");
   static JMenuItem jMenuAccoes_Validar       = item ("Validar");
   static JMenuItem jMenuAccoes_Limpar        = item ("Limpar Página");
   static JMenuItem jMenuAccoes_Enviar        = item ("Enviar");

   JList       jList_Paginas;
   JScrollPane jScrollPane_Pagina = new JScrollPane ();
   String      actual;   // tag da página mostrada
   File        ficheiro; // último ficheiro aberto ou guardado

   static JMenuItem item (String s)
   {
      JMenuItem m = new JMenuItem (s);
      m.setEnabled (false);
      return m;
   }

   public fmeFrame () throws Exception
   {
      // Also kept as the prefix for the title that abrir and guardar set.
      title = (String)CParseConfig.hconfig.get ("titulo");
      setTitle (title);
      for (int i = 0; i < CParseConfig.paginas.size (); i++)
      {
         Element e = (Element)CParseConfig.paginas.elementAt (i);
         // The class named by the config must have a no-argument constructor and be both a
         // Pagina_Base and a JInternalFrame, or the casts here and on the next line fail.
         Pagina_Base p = (Pagina_Base)Class.forName (e.getAttribute ("class")).newInstance ();
         ((BasicInternalFrameUI)((JInternalFrame)p).getUI ()).setNorthPane (null);
         p.set_params (e.getAttribute ("tag"), CParseConfig.params (e));
         Paginas.add (e.getAttribute ("tag"), e.getAttribute ("caption"), p);
      }
      jList_Paginas = new JList (Paginas.captions);
      jList_Paginas.setFont (letra);
      jList_Paginas.addListSelectionListener (new ListSelectionListener () {
         public void valueChanged (ListSelectionEvent e) {
            // The index is -1 while nothing is selected, so that event is ignored.
            if (jList_Paginas.getSelectedIndex () >= 0)
               show_page ((String)Paginas.tags.elementAt (jList_Paginas.getSelectedIndex ()));
         }
      });
      jScrollPane_Pagina.getVerticalScrollBar ().setUnitIncrement (16);
      JSplitPane split = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, new JScrollPane (jList_Paginas), jScrollPane_Pagina);
      split.setDividerLocation (260);
      getContentPane ().add (split, BorderLayout.CENTER);

      JMenuBar bar = new JMenuBar ();
      JMenu file = new JMenu ("Ficheiro"), accoes = new JMenu ("Acções");
      jMenuFile_Abrir.setEnabled (true);
      file.add (jMenuFile_Abrir);
      file.add (jMenuFile_Save);
      file.add (jMenuFile_SaveAs);
      file.addSeparator ();
      file.add (jMenuFile_Imprimir);
      accoes.add (jMenuAccoes_ValidarPagina);
      accoes.add (jMenuAccoes_Validar);
      accoes.add (jMenuAccoes_Limpar);
      accoes.addSeparator ();
      accoes.add (jMenuAccoes_Enviar);
      bar.add (file);
      bar.add (accoes);
      setJMenuBar (bar);
      ActionListener a = new ActionListener () {
         public void actionPerformed (ActionEvent e) { menu (e.getSource ()); }
      };
      JMenuItem[] items = {jMenuFile_Abrir, jMenuFile_Save, jMenuFile_SaveAs, jMenuFile_Imprimir,
         jMenuAccoes_ValidarPagina, jMenuAccoes_Validar, jMenuAccoes_Limpar, jMenuAccoes_Enviar};
      for (int i = 0; i < items.length; i++)
         items[i].addActionListener (a);

      setDefaultCloseOperation (EXIT_ON_CLOSE);
      setSize (1000, 760);
      // Selecting index 0 fires the listener, which shows the first page and sets actual.
      jList_Paginas.setSelectedIndex (0);
   }

   /** mostrar a página, com o tamanho que o seu getSize() dá */
   void show_page (String tag)
   {
      JInternalFrame p = (JInternalFrame)Paginas.getPage (tag);
      Dimension d = p.getSize ();
      // A null layout keeps the page at exactly the bounds set below; the preferred size lets the
      // scroll pane scroll over the whole page.
      JPanel holder = new JPanel (null);
      holder.setPreferredSize (d);
      p.setBounds (0, 0, d.width, d.height);
      holder.add (p);
      p.setVisible (true);
      jScrollPane_Pagina.setViewportView (holder);
      actual = tag;
      // Keeps the list in step when show_page is called from outside the list; reselecting the
      // index already selected fires no new event, so there is no loop.
      jList_Paginas.setSelectedIndex (Paginas.tags.indexOf (tag));
   }

   void menu (Object m)
   {
      try
      {
         Pagina_Base p = Paginas.getPage (actual);
         if (m == jMenuFile_Abrir)
         {
            File f = escolher (false);
            if (f != null) abrir (f);
         }
         // Save with a known file writes straight to it; without one, the next condition falls
         // through to the Save As dialog.
         if (m == jMenuFile_Save && ficheiro != null) guardar (ficheiro);
         if (m == jMenuFile_SaveAs || (m == jMenuFile_Save && ficheiro == null))
         {
            File f = escolher (true);
            if (f != null) guardar (f);
         }
         if (m == jMenuFile_Imprimir) p.print_page ();
         if (m == jMenuAccoes_ValidarPagina) mostrar_erros (validar (false));
         if (m == jMenuAccoes_Validar) mostrar_erros (validar (true));
         if (m == jMenuAccoes_Limpar) p.clear_page ();
         if (m == jMenuAccoes_Enviar)
         {
            String s = enviar ();
            if (s != null) JOptionPane.showMessageDialog (this, s, "Enviar", JOptionPane.INFORMATION_MESSAGE);
         }
      }
      catch (Exception e)
      {
         // Any action that throws is reported in a dialog and the window stays open.
         JOptionPane.showMessageDialog (this, e.toString (), "Erro", JOptionPane.ERROR_MESSAGE);
      }
   }

   File escolher (boolean gravar)
   {
      String ext = (String)CParseConfig.hconfig.get ("extensao");
      // The chooser starts at the last file, or at its default folder while ficheiro is null.
      JFileChooser fc = new JFileChooser (ficheiro);
      fc.setFileFilter (new FileNameExtensionFilter ("Candidatura (*." + ext + ")", ext));
      if ((gravar ? fc.showSaveDialog (this) : fc.showOpenDialog (this)) != JFileChooser.APPROVE_OPTION) return null;
      File f = fc.getSelectedFile ();
      // When saving, the extension is added if missing: "dados" becomes "dados.<ext>". A file
      // chosen for opening is returned as it is.
      return gravar && !f.getName ().endsWith ("." + ext) ? new File (f.getPath () + "." + ext) : f;
   }

   void abrir (File f) throws Exception
   {
      // ficheiro and the title change only if the open succeeds.
      CBData.open (f);
      ficheiro = f;
      setTitle (title + " - " + f.getName ());
   }

   void guardar (File f) throws Exception
   {
      CBData.save (f);
      ficheiro = f;
      setTitle (title + " - " + f.getName ());
   }

   /** validar a página mostrada ou todas, pela ordem */
   Vector validar (boolean todas)
   {
      // Groups keep the page order; with todas false, only the page whose tag equals actual is
      // validated.
      Vector grps = new Vector ();
      for (int i = 0; i < Paginas.tags.size (); i++)
         if (todas || Paginas.tags.elementAt (i).equals (actual))
            grps.add (((Pagina_Base)Paginas.paginas.elementAt (i)).validar_pg ());
      return grps;
   }

   /** número de mensagens de um tipo ('E' erros, 'W' avisos) */
   static int count (Vector grps, char tipo)
   {
      int n = 0;
      for (int i = 0; i < grps.size (); i++)
         n += ((CHValid_Grp)grps.elementAt (i)).count (tipo);
      return n;
   }

   void mostrar_erros (Vector grps)
   {
      // (char)0 counts every type, so warnings alone still open the list.
      if (count (grps, (char)0) == 0)
         JOptionPane.showMessageDialog (this, "Não foram encontrados erros.", "Validar", JOptionPane.INFORMATION_MESSAGE);
      else
         new CHValid_Lista (this, grps).setVisible (true);
   }

   /** enviar a candidatura ao servidor de recepção; null se há erros por corrigir */
   String enviar () throws Exception
   {
      Vector grps = validar (true);
      // Only errors block sending; warnings do not.
      if (count (grps, 'E') > 0)
      {
         new CHValid_Lista (this, grps).setVisible (true);
         return null;
      }
      HttpURLConnection c = (HttpURLConnection)new URL ((String)CParseConfig.hconfig.get ("servidor")).openConnection ();
      c.setRequestMethod ("POST");
      c.setDoOutput (true);
      c.setRequestProperty ("Content-Type", "application/xml; charset=UTF-8");
      c.getOutputStream ().write (CBData.xml ().getBytes ("UTF-8"));
      boolean ok = c.getResponseCode () == HttpURLConnection.HTTP_OK;
      // getErrorStream can be null, so an empty stream stands in for it.
      InputStream in = ok ? c.getInputStream () : c.getErrorStream ();
      // The "\A" delimiter makes the whole body a single token.
      Scanner sc = new Scanner (in != null ? in : new ByteArrayInputStream (new byte [0]), "UTF-8").useDelimiter ("\\A");
      // An empty body gives an empty reference on success, and the response code and message on
      // failure.
      String r = sc.hasNext () ? sc.next ().trim () : ok ? "" : c.getResponseCode () + " " + c.getResponseMessage ();
      sc.close ();
      c.disconnect ();
      return ok ? "Candidatura recebida. Referência: " + r : "Candidatura recusada: " + r;
   }
}
