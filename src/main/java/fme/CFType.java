package fme;

/**
 * Validador de um campo: verifica o que o utilizador escreve e formata o valor.
 */
class CFType
{
   String erro;
   String regex;

   CFType (String erro, String regex)
   {
      this.erro  = erro;
      this.regex = regex;
   }

   /** texto escrito -> valor do campo, ou null se inválido */
   String parse (String s)
   {
      return s.matches (regex) ? s : null;
   }

   /** valor do campo -> texto mostrado */
   String format (String v)
   {
      return v;
   }
}
