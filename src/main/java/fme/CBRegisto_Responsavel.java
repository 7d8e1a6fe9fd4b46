/*
 * Binds the name, role, phone and e-mail widgets on page Proj_1 to fields and reports each one
 * left empty.
 */
package fme;

/**
 * Classe de poder implementar a página 07 do Formulário
 */
class CBRegisto_Responsavel
   extends CBRegisto
{
   public String getPagina () { return "Proj_1"; }

   Frame_Proj_1 P07; // página 07

   CBRegisto_Responsavel ()
   {
      tag   = "Responsavel";
      P07   = (Frame_Proj_1)fmeFrame.Paginas.getPage ("Proj_1");
      // Without the page, nothing is registered and started is not set.
      if (P07 ==  null) return;
      started = true;

      Campos.add (new CHCampo_Text   ("nome"      , P07.getJTextField_Nome(), null));
      Campos.add (new CHCampo_Text   ("funcao"    , P07.getJTextField_Funcao(), null));
      Campos.add (new CHCampo_Text   ("telemovel" , P07.getJTextField_Telemovel(), null, this));
      // Only the e-mail field gets a format validator, and the phone has none.
      Campos.add (new CHCampo_Text   ("email"     , P07.getJTextField_Email(), CFLib.VLD_EMAIL, this));
   }

   void on_update (String tag)
   {

   }

   /**
    * Validar a página.
    *
    * @param err_list lista de erros vazia
    * @return lista de erros na página
    */
   CHValid_Grp validar (CHValid_Grp err_list)
   {
      if (err_list == null) err_list = new CHValid_Grp (this, "Responsável Técnico pelo Projecto");
      extract (); // receber dados

      // All four fields are required, and each empty one adds its own message.
      if (getByName ("nome").isEmpty())
         err_list.add_msg (new CHValid_Msg ("nome", "Nome - %o"));
      if (getByName ("funcao").isEmpty())
         err_list.add_msg (new CHValid_Msg ("funcao", "Função no promotor - %o"));
      if (getByName ("telemovel").isEmpty())
         err_list.add_msg (new CHValid_Msg ("telemovel", "Telefone - %o"));
      if (getByName ("email").isEmpty())
         err_list.add_msg (new CHValid_Msg ("email", "E-mail - %o"));
      return err_list;
   }
}
