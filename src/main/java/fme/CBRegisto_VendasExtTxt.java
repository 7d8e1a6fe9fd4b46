/*
 * Binds one text area on the VendasExt page to a field and checks when it is required and how long
 * it may be.
 */
package fme;

/**
 * Classe para implementar o texto da página VendasExt do Formulário
 */
class CBRegisto_VendasExtTxt extends CBRegisto
{
   public String getPagina () { return "VendasExt"; }

   Frame_VendasExt P;

   CBRegisto_VendasExtTxt ()
   {
      tag = "TxtVendasExt";
      P   = (Frame_VendasExt)fmeFrame.Paginas.getPage ("VendasExt");
      if (P ==  null) return;
      started = true;

      Campos.add (new CHCampo_TextArea ("texto", P.getJTextArea_Fundam(), this));
   } // construtor

   CHValid_Grp validar (CHValid_Grp err_list)
   {
      if (err_list == null)
         err_list = new CHValid_Grp (this, "Fundamentação e caracterização...");
      extract (); // receber dados

      String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

      // The text is required only when CBData.VendasExt is not empty.
      if (!CBData.VendasExt.isEmpty() && getByName ("texto").isEmpty())
         err_list.add_msg (new CHValid_Msg ("texto", "%o"));

      // The limit is 32000 characters, and exactly 32000 passes.
      if (!getByName ("texto").isEmpty() && (getByName ("texto").v.length() > 32000))
         err_list.add_msg (new CHValid_Msg ("texto", erro));

      return err_list;
   }
}
