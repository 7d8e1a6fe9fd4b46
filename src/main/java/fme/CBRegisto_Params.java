/*
 * Binds the Params page widgets to named fields (reference year, a yes/no collective-efficiency
 * option, a strategy combo and a justification text) and checks them. The constructor registers
 * the fields, turns on the file and action menus, and loads the allowed year range from the
 * configuration. init then fills in the year, and on_update passes a year change on to every table
 * bound through bind_ano_cand_update. validar_1 and validar_2 first read the widgets with extract
 * and then add messages to an error group, while on_xml turns the strategy code into its
 * description for XML output.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Classe para implementar a página Params do Formulário
 */
class CBRegisto_Params
   extends CBRegisto
{
   public String getPagina () { return "Params"; }

   /**
    * Static, so every instance shares it: when it is 1, the next non-empty year change shows the
    * warning once and sets it back to 0.
    */
   static int mostra = 0; // mostrar avisos

   Frame_Params P;

   CBRegisto_Params ()
   {
      tag   = "Parametros";
      P = (Frame_Params)fmeFrame.Paginas.getPage("Params");
      // Without the page, no fields are registered and started is not set, so the object does
      // nothing.
      if (P == null ) return;
      started = true;

      Campos.add (new CHCampo_Text ("ano_cand", P.getJTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));

      CHCampo_Opt opt_g_1;

      opt_g_1 = new CHCampo_Opt ("ef_colectiva"   , this);
      // The Sim checkbox stores "1" and the Nao checkbox stores "0", in the order the components
      // are added below.
      opt_g_1.setOptions ("1", "0");
      opt_g_1.addComponent (P.getJCheckBox_EnqEstrategias_Sim());
      opt_g_1.addComponent (P.getJCheckBox_EnqEstrategias_Nao());
      opt_g_1.dummy = P.jCheckBox_EnqEstrategias_Clear;
      Campos.add (opt_g_1);

      Campos.add (new CHCampo_Combo   ("eec"             ,
         "EEC"             ,
         P.getJComboBox_Estrategia()         , this));

      Campos.add (new CHCampo_TextArea ("fundamento", P.getJTextArea_Fundam(), this));

      // menus
      fmeFrame.jMenuFile_Imprimir.setEnabled (true);
      fmeFrame.jMenuAccoes_ValidarPagina.setEnabled  (true);
      fmeFrame.jMenuAccoes_Validar.setEnabled        (true);
      fmeFrame.jMenuAccoes_Limpar.setEnabled         (true);
      fmeFrame.jMenuAccoes_Enviar.setEnabled         (true);
      fmeFrame.jMenuFile_Save.setEnabled             (true);
      fmeFrame.jMenuFile_SaveAs.setEnabled           (true);

      // obter anos inicial e final
      if ((CParseConfig.hconfig.get ("ano_cand_inicial") != null))
         CFType_AnoCand.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get ("ano_cand_inicial").toString());

      // The configured values replace the static year bounds that validar_1 checks; like the
      // initial bound above, a value that is not an integer makes parseInt throw
      // NumberFormatException.
      if ((CParseConfig.hconfig.get ("ano_cand_final") != null))
         CFType_AnoCand.ano_final   = Integer.parseInt(CParseConfig.hconfig.get ("ano_cand_final").toString());
   }

   /**
    * Validar a página.
    *
    * @param err_list lista de erros vazia
    * @return lista de erros na página
    */
   CHValid_Grp validar_1 (CHValid_Grp err_list)
   {
      if (err_list == null) err_list = new CHValid_Grp (this, "Enquadramento no Aviso de Abertura");
      extract (); // receber dados

      if (getByName ("ano_cand").isEmpty())
         err_list.add_msg (new CHValid_Msg ("ano_cand", "Ano de Referência - %o"));
      else
      {
         int ano = Integer.parseInt(getByName ("ano_cand").v);
         // Both bounds are inclusive: with 2010 and 2013 configured, 2013 passes and 2014 is
         // reported.
         if ((ano < CFType_AnoCand.ano_inicial) || (ano > CFType_AnoCand.ano_final))
            err_list.add_msg (new CHValid_Msg ("ano_cand", "Ano de Candidatura inválido"));
      }

      String eec = "Enquadramento em Estratégias de Eficiência Colectiva";
      // These checks run only when the configuration sets ef_colectiva to "1". There are three
      // cases: no answer; "1" with no strategy chosen; "0" with a strategy filled in.
      if (CParseConfig.hconfig.get ("ef_colectiva").equals("1"))
      {
         if (getByName ("ef_colectiva").isEmpty())
            err_list.add_msg (new CHValid_Msg ("ef_colectiva", eec + " - %o"));
         else
            if (getByName ("ef_colectiva").v.equals("1") && getByName ("eec").isEmpty())
            err_list.add_msg (new CHValid_Msg ("eec", eec + " / Qual? - %o"));
            else
               if (getByName ("ef_colectiva").v.equals("0") && !getByName ("eec").isEmpty())
               err_list.add_msg (new CHValid_Msg ("eec", eec + " / Qual? - Neste Caso Não Preenche"));
      }

      return err_list;
   }

   CHValid_Grp validar_2 (CHValid_Grp err_list)
   {
      if (err_list == null) err_list = new CHValid_Grp (this, "Fundamentação do enquadramento...");

      extract (); // receber dados

      if (getByName ("fundamento").isEmpty())
         err_list.add_msg (new CHValid_Msg ("fundamento", "%o"));

      String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
      // A text of exactly 32000 characters passes, and an empty text only gets the message above.
      if (!getByName ("fundamento").isEmpty() && (getByName ("fundamento").v.length() > 32000))
         err_list.add_msg (new CHValid_Msg ("fundamento", erro));

      return err_list;
   }

   /**
    * Leaves the year untouched when either configuration flag is "1"; a configured year is locked
    * in the field, otherwise the current year stays editable.
    */
   void init ()
   {
      // se for empreendedorismo feminino ou regime estratégico não mexe
      if ((CParseConfig.hconfig.get("empreend_feminino")  != null && CParseConfig.hconfig.get("empreend_feminino").equals("1")) ||
         (CParseConfig.hconfig.get("reg_estrategico").equals("1")))
         return;
      // usa o ano da configuração se existir, senão o ano corrente
      Date d         = new Date();
      // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
      int  ano       = d.getYear() + 1900;
      if (CParseConfig.hconfig.get ("ano_cand") != null)
         { getByName("ano_cand").setStringValue (CParseConfig.hconfig.get ("ano_cand").toString()); P.getJTextField_AnoCand().setEditable(false);}
      else
         { getByName("ano_cand").setStringValue (ano + ""); P.getJTextField_AnoCand().setEditable(true);}

      // Runs the same spread a user edit would, so the bound tables pick up the new year.
      on_update ("ano_cand");    // cuidado para refrescar dados que dependem
   }

   /**
    * Chamada de reenvio da CHash alterada.
    *
    * @param tag Nome Lógico do Componente
    */
   void on_update (String tag)
   {
      if (tag.equals ("ano_cand"))
      {
         // XML loading never shows the warning, and clearing mostra first limits it to one showing
         // until something sets it back to 1.
         if ((mostra == 1) && (!CBData.reading_xml) && !getByName(tag).v.equals (""))
         {
            mostra = 0;
            String s = "Este Ano serve de referência para todos os quadros indexados a anos!\n";
            s += "P.f. verifique a correspondência entre os anos das colunas e os dados preenchidos!";
            if (CParseConfig.hconfig.get ("ano_cand") == null) // não mostra nas que têm de ser correctas
               JOptionPane.showMessageDialog (null, s, "Aviso", JOptionPane.WARNING_MESSAGE);
         }
        // Each bound table is told in the order it was bound; a table bound twice is told twice.
        for (int i=0; i<ano_cand_updates.size (); i++)
            ((CBData_Comum)ano_cand_updates.elementAt (i)).on_external_update (tag);
      }

      if (tag.equals ("ef_colectiva"))
         P.jLabel_notaEEC.setVisible (getByName (tag).v.equals ("1"));
   } //on_update

   /**
    * Cria o código XML para um parametro.
    *
    * @param  tag     Tag do XML
    * @return código xml com a descrição, ou elemento vazio se não houver código
    */
   String on_xml (String tag)
   {
      String s = "";

      if (tag.equals ("eec"))
      {
         String  c = getByName (tag).getStringValue ();   // código cod_eec
         // An empty code gives an empty eec_d element; any other tag returns "", so nothing is
         // written.
         if (c.length () == 0)
            s += "<eec_d/>\n"; // vazio
         else
            s += _lib.xml_encode ("eec_d", CTabelas.EEC.getDesign (c));
      }
      return s;
   }    // on_xml

   // ########################################## XML / BD ############################################
   Vector ano_cand_updates = new Vector ();

   /**
    * Adds a table that on_update calls on every year change; Vector.add keeps duplicates.
    */
   void  bind_ano_cand_update (CBData_Comum d)
   { ano_cand_updates.add (d); }
} // class
