package fme;

import java.util.Vector;

/**
 * Grupo de mensagens de validação: o de uma página (caption) reúne os dos seus registos.
 */
class CHValid_Grp
{
   CBData_Comum reg;
   String       titulo;
   Vector       msgs  = new Vector ();
   Vector       grps  = new Vector ();

   CHValid_Grp (CBData_Comum reg, String titulo)
   {
      this.reg    = reg;
      this.titulo = titulo;
   }

   CHValid_Grp (String caption)
   {
      titulo = caption;
   }

   void add_msg (CHValid_Msg m)
   {
      msgs.add (m);
   }

   void add_grp (CHValid_Grp g)
   {
      grps.add (g);
   }

   /** número de mensagens do tipo dado (0 = todas) */
   int count (char tipo)
   {
      int n = 0;
      for (int i = 0; i < msgs.size (); i++)
         if (tipo == 0 || ((CHValid_Msg)msgs.elementAt (i)).tipo == tipo) n++;
      for (int i = 0; i < grps.size (); i++)
         n += ((CHValid_Grp)grps.elementAt (i)).count (tipo);
      return n;
   }
}
