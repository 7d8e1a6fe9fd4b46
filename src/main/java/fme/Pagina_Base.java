/*
 * Contract for each form page: it is printable, configured from its tag and params, and can be
 * printed, cleared and validated.
 */
package fme;

import java.awt.print.Printable;
import java.util.HashMap;

/**
 * Página do formulário.
 */
interface Pagina_Base extends Printable
{
   void set_params (String tag, HashMap params);

   void print_page ();

   void clear_page ();

   CHValid_Grp validar_pg ();
}
