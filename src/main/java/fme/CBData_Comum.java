package fme;

import org.w3c.dom.Element;

/**
 * O que os registos e as tabelas têm em comum: página, ficheiro XML e actualizações externas.
 */
interface CBData_Comum
{
   String getPagina ();

   void on_external_update (String tag);

   String xml ();

   /** limpa, lê o seu elemento do ficheiro (se lá está) e refresca */
   void read_xml (Element root);
}
