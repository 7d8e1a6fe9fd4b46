/*
 * Shared validator instances, one per kind of field, created once and used by both record fields
 * and table columns; for numbers, the two flags choose decimals and sign.
 */
package fme;

/**
 * Validadores usados nos campos.
 */
class CFLib
{
   static final CFType VLD_INT      = new CFType_Num ("Número inteiro inválido", false, false);
   static final CFType VLD_VALOR    = new CFType_Num ("Valor inválido", true, false);
   static final CFType VLD_VALOR_S  = new CFType_Num ("Valor inválido", true, true);
   static final CFType VLD_EMAIL    = new CFType ("E-mail inválido", "[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
   static final CFType VLD_DATA     = new CFType_Data ();
   static final CFType VLD_ANO_CAND = new CFType_AnoCand ();
}
