/*
 * Builds the candidature's records and tables, keeps each in a static field, and collects the ones
 * that belong in the file into registos in a fixed order. xml() writes them in that order inside
 * one candidatura element, and save() writes that text to disk. open() parses the file first, then
 * clears every record, reads each one from the root and recomputes the CondAcesso figures.
 * reading_xml is true only during that clear, read and calculate span.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Os registos e tabelas da candidatura; o ficheiro XML que os guarda.
 */
class CBData
{
   /**
    * Set by open() around the clearing, reading and recalculation, and reset in a finally block so
    * a failed read never leaves it true.
    */
   static boolean reading_xml = false;

   static CBRegisto_Params          Params;
   static CBRegisto_CaracConjuntos  CaracConjuntos;
   static CBRegisto_Dimensao        Dimensao;
   static CBRegisto_ParamProj       ParamProj;
   static CBRegisto_Responsavel     Responsavel;
   static CBRegisto_IndicTxt        IndicTxt;
   static CBRegisto_VendasExtTxt    VendasExtTxt;
   static CBRegisto_CondAcesso      CondAcesso;
   static CBRegisto_Decl            Decl;
   static CBRegisto                 Promotor, DadosProjecto;
   static CBTabela_Balanco_SNCFixed Balanco_SNCFixed;
   static CBTabela                  Mercados, VendasExt, DR_SNC, QInv, Balanco_SNC, Tipologia, IndicGerais, ListaCoop;

   /**
    * Holds both CBRegisto and CBTabela objects; xml() and open() cast each one to CBData_Comum, so
    * anything added here must implement it.
    */
   static Vector registos = new Vector (); // pela ordem do ficheiro

   /** criar os registos, depois das páginas */
   static void create ()
   {
      // Emptied first so a second call to create() does not list the same kinds of record twice.
      registos.clear ();
      add (Params = new CBRegisto_Params ());
      add (Promotor = new CBRegisto ("Promotor", new String[] {"nome", "dt_inicio_act"}));
      add (DadosProjecto = new CBRegisto ("DadosProjecto", new String[] {"dt_fim"}));
      add (CaracConjuntos = new CBRegisto_CaracConjuntos ());
      add (Dimensao = new CBRegisto_Dimensao ());
      add (ParamProj = new CBRegisto_ParamProj ());
      add (Responsavel = new CBRegisto_Responsavel ());
      add (Mercados = new CBTabela ("Mercados", new String[] {"tipo", "pais", "val_pre", "val_pos"}));
      add (Tipologia = new CBTabela ("Tipologia", new String[] {"tipologia", "select"}));
      add (QInv = new CBTabela ("QInv", new String[] {"classe", "elegivel"}));
      add (ListaCoop = new CBTabela ("ListaCoop", new String[] {"dimensao"}));
      add (IndicGerais = new CBTabela ("IndicGerais", new String[] {"indicador", "pre_proj", "pos_proj"}));
      add (IndicTxt = new CBRegisto_IndicTxt ());
      add (VendasExt = new CBTabela_VendasExt ());
      add (VendasExtTxt = new CBRegisto_VendasExtTxt ());
      // Any cell update in this table recomputes the total business volume through the CondAcesso
      // field as it stands when the update happens.
      DR_SNC = new CBTabela ("DR_SNC", new String[] {"conta", "val_p1", "val_0", "val_1", "val_2", "val_3",
                                                     "val_4", "val_5", "val_6", "val_7", "val_8", "val_9"}) {
         void on_update (int row, String col_tag) { CondAcesso.calc_vol_neg_tt (); }
      };
      DR_SNC.col_ano = 1;
      Params.bind_ano_cand_update (DR_SNC);
      add (DR_SNC);
      // Not passed to add(), so this table never enters registos and is neither written nor read
      // by xml() and open().
      Balanco_SNCFixed = new CBTabela_Balanco_SNCFixed ();
      add (Balanco_SNC = new CBTabela_Balanco_SNC ());
      add (CondAcesso = new CBRegisto_CondAcesso ());
      add (Decl = new CBRegisto_Decl ());
   }

   /** só os registos e tabelas com página (ou sem página própria) entram no ficheiro */
   static void add (CBRegisto r)
   {
      // A record that is not started is still kept in its static field, but it is left out of the
      // file.
      if (r.started) registos.add (r);
   }

   static void add (CBTabela t)
   {
      if (t.started) registos.add (t);
   }

   /** CondAcesso refaz todos os cálculos */
   static void calc_all ()
   {
      // Recomputes the derived figures from the loaded values; rows 2 and 5 feed act_fixo_tang and
      // act_intang.
      CondAcesso.calc_vol_neg_int ();
      CondAcesso.calc_vol_neg_tt ();
      CondAcesso.calc_desp_eleg ();
      CondAcesso.calc_activos (2, "act_fixo_tang");
      CondAcesso.calc_activos (5, "act_intang");
   }

   static String xml ()
   {
      String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<candidatura>\n";
      for (int i = 0; i < registos.size (); i++)
         s += ((CBData_Comum)registos.elementAt (i)).xml ();
      return s + "</candidatura>\n";
   }

   static void save (File f) throws Exception
   {
      // The UTF-8 writer matches the encoding declared in xml().
      Writer w = new OutputStreamWriter (new FileOutputStream (f), "UTF-8");
      try
      {
         w.write (xml ());
      }
      finally
      {
         // The file is created before xml() runs, so if building the text fails it is left empty;
         // close runs either way.
         w.close ();
      }
   }

   static void open (File f) throws Exception
   {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
      // A file with a DOCTYPE fails here, before any record is touched.
      dbf.setFeature ("http://apache.org/xml/features/disallow-doctype-decl", true); // sem DTD nem entidades externas
      Element root = dbf.newDocumentBuilder ().parse (f).getDocumentElement ();
      reading_xml = true;
      try
      {
         // An element with the root's name and no children, so each read_xml clears itself and
         // finds nothing to read.
         Element vazio = root.getOwnerDocument ().createElement (root.getTagName ());
         // Every record is cleared before any is read, so none still holds data from the previous
         // candidature while the others load.
         for (int i = 0; i < registos.size (); i++) // todos vazios antes de ler algum
            ((CBData_Comum)registos.elementAt (i)).read_xml (vazio);
         for (int i = 0; i < registos.size (); i++)
            ((CBData_Comum)registos.elementAt (i)).read_xml (root);
         // Runs after all reads so the figures use the complete loaded data.
         calc_all ();
      }
      finally
      {
         reading_xml = false;
      }
   }
}
