package fme;

/**
 * Mensagem de validação: 'E' erro, 'W' aviso.
 */
class CHValid_Msg
{
   String tag, msg;
   char   tipo = 'E';

   CHValid_Msg (String tag, String msg)
   {
      this.tag = tag;
      this.msg = msg.replace ("%o", "Preenchimento obrigatório");
   }

   CHValid_Msg (String tag, char tipo, String msg)
   {
      this (tag, msg);
      this.tipo = tipo;
   }
}
