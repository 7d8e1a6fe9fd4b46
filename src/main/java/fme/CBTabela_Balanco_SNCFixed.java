/*
 * Builds the fixed left part of a balance-sheet table on page Balanco_SNC: 65 rows of account
 * codes and labels in two columns. initialize runs from either constructor. It creates the column
 * model, sizes the data, attaches the table handler and key listener, locks the header and total
 * rows, fills in codes and labels, and sets a sum formula on each subtotal and total row. Row
 * indexes in the code are 0-based, while the // counters above each assignment start at 1, so //28
 * is index 27.
 */
package fme;

/************************************************************************************
 ****		     		 TABELA BOG SNC PARTE 1							  ****
 ************************************************************************************/

class CBTabela_Balanco_SNCFixed
   extends CBTabela
{

   // obtenção da página e seus objectos..
   public String getPagina () { return "Balanco_SNC"; }

   /**
    * This is the page whose table and scroll pane this object drives; a constructor sets it before
    * initialize runs.
    */
   Frame_Balanco_SNC P14; // página 14
   // obtenção da página e seus objectos..

   int tab_index = 0;
   /**
    * initialize copies the page's n_anos over this default of 3.
    */
   int n_anos    = 3;  // actualizado a partir da página em initialize

   CBTabela_Balanco_SNCFixed ()
   {
      // Looks the page up by name among the registered pages.
      P14 = (Frame_Balanco_SNC)fmeFrame.Paginas.getPage ("Balanco_SNC");
      // If the page is missing, initialize is skipped, so no columns, rows or handler exist.
      if (P14 == null) return;
      initialize ();
   }   // construtor

   /**
    * Construtor com a página e o índice da tabela.
    */
   CBTabela_Balanco_SNCFixed (Frame_Balanco_SNC p, int idx)
   {
      // There is no null check here: initialize reads p.n_anos and the page's table, so callers
      // must pass an existing page.
      P14 = p;
      // Kept as the caller gives it; initialize does not depend on it.
      tab_index = idx;
      initialize ();
   }

   /**
    * Inicialização, chamada no construtor.
    */
   void initialize ()
   {
      // started is set here because initialize is reached only once a page is available.
      tag     = "Balanco_SNC";
      started = true;
      // Replaces the default of 3 so the value matches the page in use.
      n_anos  = P14.n_anos;

      // criar Modelo das colunas para o parse XML/BD
      cols = new CHTabColModel[2];
      // c moves through cols so each column model lands in the next slot; the array has room for
      // exactly these two.
      int    c = 0;

      // Column 0 holds the account code, such as s11, or "-" for a section header row.
      cols[c++] = new CHTabColModel ("conta", "Conta", true, false, false, null);
      // Column 1 holds the label shown to the user; set_col_text below gives it the full relative
      // width 1.0.
      cols[c++] = new CHTabColModel ("conta_d", "Rubricas", false, false, true, null);

      // Creates the 65 rows that the code and label passes fill by index 0 to 64. Those passes
      // must stay aligned, since row i gets its code in the first pass and its label in the
      // second. A smaller count would leave the later indexes with no row, and adding a row means
      // changing this count, both passes, the locked rows and any formula index past it.
      init_dados (65);

      // criar o handler da Tabela, para gerir a tabela
      init_handler (new CHTabQuadro (), P14.getJTable_Balanco_Fixed ());
      // Key events on this JTable go to a TableKeyListener built with this table object.
      P14.getJTable_Balanco_Fixed ().addKeyListener (new TableKeyListener (this));

      // obter medidas actuais
      handler.width = P14.getJScrollPane_Balanco_Fixed ().getWidth ();
      // ajustar larguras
      handler.set_col_text (1, 1.0, null); // coluna de designação
      cols[0].disable_row_calc = true;     // não calculadas
      // Both columns hold text (codes and labels) and are flagged as not calculated. Next,
      // start_rows sets up the visible rows, and then twelve rows are locked. They are the three
      // "-" header rows (0, 28, 44) and the nine rows that get formulas at the end (1, 13, 27, 29,
      // 43, 45, 51, 63, 64), so users can edit only detail rows.
      cols[1].disable_row_calc = true;     // não calculadas

      // número de linhas visiveis c/ altura das linhas
      ( (CHTabQuadro)handler).start_rows ();
      // linhas não editáveis

      ( (CHTabQuadro)handler).row_editable[0] = false;
      ( (CHTabQuadro)handler).row_editable[1] = false;
      ( (CHTabQuadro)handler).row_editable[13] = false;
      ( (CHTabQuadro)handler).row_editable[27] = false;
      ( (CHTabQuadro)handler).row_editable[28] = false;
      ( (CHTabQuadro)handler).row_editable[29] = false;
      ( (CHTabQuadro)handler).row_editable[43] = false;
      ( (CHTabQuadro)handler).row_editable[44] = false;
      ( (CHTabQuadro)handler).row_editable[45] = false;
      ( (CHTabQuadro)handler).row_editable[51] = false;
      ( (CHTabQuadro)handler).row_editable[63] = false;
      ( (CHTabQuadro)handler).row_editable[64] = false;

      // keyCol 0 makes dialogs identify a row by its account code. In the formulas set at the end,
      // row 27, TOTAL DO ACTIVO with code s1, lists rows 1 and 13, the s11 and s12 subtotals. Row
      // 43 lists 29 and 40 to 42, row 63 lists the two liability subtotals 45 and 51, and row 64
      // lists 43 and 63. Each subtotal lists only the detail rows between it and the next
      // subtotal; for example, row 1 lists 2 to 12.
      keyCol = 0; // indicar a primeira coluna para caixas de dialogo...

      // add X rows
      int i = 0;

      //1
      ( (String[])dados.elementAt (i++))[0] = "-";
      //2
      ( (String[])dados.elementAt (i++))[0] = "s11";
      //3                                 
      ( (String[])dados.elementAt (i++))[0] = "s1101";
      //4                     
      ( (String[])dados.elementAt (i++))[0] = "s1102";
      //5							
      ( (String[])dados.elementAt (i++))[0] = "s1103";
      //6
      ( (String[])dados.elementAt (i++))[0] = "s1104";
      //7
      ( (String[])dados.elementAt (i++))[0] = "s1105";
      //8
      ( (String[])dados.elementAt (i++))[0] = "s1106";
      //9							   
      ( (String[])dados.elementAt (i++))[0] = "s1107";
      //10								
      ( (String[])dados.elementAt (i++))[0] = "s1108";
      //11									
      ( (String[])dados.elementAt (i++))[0] = "s1109";
      //12										
      ( (String[])dados.elementAt (i++))[0] = "s1110";
      //13												
      ( (String[])dados.elementAt (i++))[0] = "s1111";
      //14
      ( (String[])dados.elementAt (i++))[0] = "s12";
      //15
      ( (String[])dados.elementAt (i++))[0] = "s1201";
      //16
      ( (String[])dados.elementAt (i++))[0] = "s1202";
      //17
      ( (String[])dados.elementAt (i++))[0] = "s1203";
      //18
      ( (String[])dados.elementAt (i++))[0] = "s1204";
      //19
      ( (String[])dados.elementAt (i++))[0] = "s1205";
      //20
      ( (String[])dados.elementAt (i++))[0] = "s1206";
      //21
      ( (String[])dados.elementAt (i++))[0] = "s1207";
      //22
      ( (String[])dados.elementAt (i++))[0] = "s1208";
      //23
      ( (String[])dados.elementAt (i++))[0] = "s1209";
      //24
      ( (String[])dados.elementAt (i++))[0] = "s1210";
      //25
      ( (String[])dados.elementAt (i++))[0] = "s1211";
      //26
      ( (String[])dados.elementAt (i++))[0] = "s1213";
      //27
      ( (String[])dados.elementAt (i++))[0] = "s1212";
      //28
      ( (String[])dados.elementAt (i++))[0] = "s1";
      //29
      ( (String[])dados.elementAt (i++))[0] = "-";
      //30
      ( (String[])dados.elementAt (i++))[0] = "s21";
      //31
      ( (String[])dados.elementAt (i++))[0] = "s2101";
      //32
      ( (String[])dados.elementAt (i++))[0] = "s2102";
      //33
      ( (String[])dados.elementAt (i++))[0] = "s2103";
      //34
      ( (String[])dados.elementAt (i++))[0] = "s2104";
      //35
      ( (String[])dados.elementAt (i++))[0] = "s2105";
      //36
      ( (String[])dados.elementAt (i++))[0] = "s2106";
      //37
      ( (String[])dados.elementAt (i++))[0] = "s2107";
      //38
      ( (String[])dados.elementAt (i++))[0] = "s2108";
      //39
      ( (String[])dados.elementAt (i++))[0] = "s2109";
      //40
      ( (String[])dados.elementAt (i++))[0] = "s2110";
      //41
      ( (String[])dados.elementAt (i++))[0] = "s22";
      //42
      ( (String[])dados.elementAt (i++))[0] = "s23";
      //43
      ( (String[])dados.elementAt (i++))[0] = "s24";
      //44
      ( (String[])dados.elementAt (i++))[0] = "s2";
      //45
      ( (String[])dados.elementAt (i++))[0] = "-";
      //46
      ( (String[])dados.elementAt (i++))[0] = "s31";
      //47
      ( (String[])dados.elementAt (i++))[0] = "s3101";
      //48
      ( (String[])dados.elementAt (i++))[0] = "s3102";
      //49
      ( (String[])dados.elementAt (i++))[0] = "s3103";
      ( (String[])dados.elementAt (i++))[0] = "s3104";
      ( (String[])dados.elementAt (i++))[0] = "s3105";
      ( (String[])dados.elementAt (i++))[0] = "s32";
      ( (String[])dados.elementAt (i++))[0] = "s3201";
      ( (String[])dados.elementAt (i++))[0] = "s3202";
      ( (String[])dados.elementAt (i++))[0] = "s3203";
      ( (String[])dados.elementAt (i++))[0] = "s3204";
      ( (String[])dados.elementAt (i++))[0] = "s3205";
      ( (String[])dados.elementAt (i++))[0] = "s3206";
      ( (String[])dados.elementAt (i++))[0] = "s3207";
      ( (String[])dados.elementAt (i++))[0] = "s3208";
      ( (String[])dados.elementAt (i++))[0] = "s3209";
      ( (String[])dados.elementAt (i++))[0] = "s3210";
      ( (String[])dados.elementAt (i++))[0] = "s3211";
      ( (String[])dados.elementAt (i++))[0] = "s3";
      ( (String[])dados.elementAt (i++))[0] = "s4";
      //nomes das linhas
      i  = 0;
      //1
      ( (String[])dados.elementAt (i++))[1] = "                                                 ACTIVO";
      //2
      ( (String[])dados.elementAt (i++))[1] = " Activo n\u00e3o corrente";
      //3
      ( (String[])dados.elementAt (i++))[1] = "    Activos fixos tang\u00edveis";
      //4
      ( (String[])dados.elementAt (i++))[1] = "    Propriedades de investimento";
      //5
      ( (String[])dados.elementAt (i++))[1] = "    Goodwill";
      //6
      ( (String[])dados.elementAt (i++))[1] = "    Activos intang\u00edveis";
      //7
      ( (String[])dados.elementAt (i++))[1] = "    Activos biol\u00f3gicos";
      //8
      ( (String[])dados.elementAt (i++))[1] = "    Participa\u00e7\u00f5es financeiras - m\u00e9todo da equival\u00eancia patrimonial";
      //9
      ( (String[])dados.elementAt (i++))[1] = "    Participa\u00e7\u00f5es financeiras - outros m\u00e9todos";
      //10
      ( (String[])dados.elementAt (i++))[1] = "    Accionistas/s\u00f3cios";
      //11
      ( (String[])dados.elementAt (i++))[1] = "    Outros activos financeiros";
      //12
      ( (String[])dados.elementAt (i++))[1] = "    Activos por impostos diferidos";
      //13
      ( (String[])dados.elementAt (i++))[1] = "    Investimentos financeiros (*)";
      //14
      ( (String[])dados.elementAt (i++))[1] = " Activo corrente";
      //15
      ( (String[])dados.elementAt (i++))[1] = "    Invent\u00e1rios";
      //16
      ( (String[])dados.elementAt (i++))[1] = "    Activos biol\u00f3gicos";
      //17
      ( (String[])dados.elementAt (i++))[1] = "    Clientes";
      //18
      ( (String[])dados.elementAt (i++))[1] = "    Adiantamentos a fornecedores";
      //19
      ( (String[])dados.elementAt (i++))[1] = "    Estado e outros entes p\u00fablicos";
      //20
      ( (String[])dados.elementAt (i++))[1] = "    Accionistas/s\u00f3cios";
      //21
      ( (String[])dados.elementAt (i++))[1] = "    Outras contas a receber";
      //22
      ( (String[])dados.elementAt (i++))[1] = "    Diferimentos";
      //23
      ( (String[])dados.elementAt (i++))[1] = "    Activos financeiros detidos para negocia\u00e7\u00e3o";
      //24
      ( (String[])dados.elementAt (i++))[1] = "    Outros activos financeiros";
      //25
      ( (String[])dados.elementAt (i++))[1] = "    Activos n\u00e3o correntes detidos para venda";
      //26
      ( (String[])dados.elementAt (i++))[1] = "    Outros activos correntes";
      //27
      ( (String[])dados.elementAt (i++))[1] = "    Caixa e dep\u00f3sitos banc\u00e1rios";
      //28
      ( (String[])dados.elementAt (i++))[1] = " TOTAL DO ACTIVO";
      //29
      ( (String[])dados.elementAt (i++))[1] = "                                CAPITAL PR\u00d3PRIO E PASSIVO";
      //30
      ( (String[])dados.elementAt (i++))[1] = " Capital Pr\u00f3prio";
      //31
      ( (String[])dados.elementAt (i++))[1] = "    Capital realizado";
      //32
      ( (String[])dados.elementAt (i++))[1] = "    Ac\u00e7\u00f5es (quotas) pr\u00f3prias";
      //33
      ( (String[])dados.elementAt (i++))[1] = "    Outros instrumentos de capital pr\u00f3prio";
      //34
      ( (String[])dados.elementAt (i++))[1] = "    Pr\u00e9mios de emiss\u00e3o";
      //35
      ( (String[])dados.elementAt (i++))[1] = "    Reservas legais";
      //36
      ( (String[])dados.elementAt (i++))[1] = "    Outras reservas";
      //37
      ( (String[])dados.elementAt (i++))[1] = "    Resultados transitados";
      //38
      ( (String[])dados.elementAt (i++))[1] = "    Ajustamentos em activos financeiros";
      //39
      ( (String[])dados.elementAt (i++))[1] = "    Excedentes de revaloriza\u00e7\u00e3o";
      //40
      ( (String[])dados.elementAt (i++))[1] = "    Outras varia\u00e7\u00f5es no capital pr\u00f3prio";
      //41
      ( (String[])dados.elementAt (i++))[1] = " Resultado l\u00edquido do per\u00edodo";
      //42
      ( (String[])dados.elementAt (i++))[1] = " Interesses minorit\u00e1rios";
      //43
      ( (String[])dados.elementAt (i++))[1] = " Dividendos antecipados";
      //44
      ( (String[])dados.elementAt (i++))[1] = " TOTAL DO CAPITAL PR\u00d3PRIO";
      //45
      ( (String[])dados.elementAt (i++))[1] = "                                                 PASSIVO";
      //46
      ( (String[])dados.elementAt (i++))[1] = " Passivo n\u00e3o corrente";
      //47
      ( (String[])dados.elementAt (i++))[1] = "    Provis\u00f5es";
      //48
      ( (String[])dados.elementAt (i++))[1] = "    Financiamentos obtidos";
      //49
      ( (String[])dados.elementAt (i++))[1] = "    Responsabilidades por benef\u00edcios p\u00f3s-emprego";
      //50
      ( (String[])dados.elementAt (i++))[1] = "    Passivos por impostos diferidos";
      //51
      ( (String[])dados.elementAt (i++))[1] = "    Outras contas a pagar";
      //52
      ( (String[])dados.elementAt (i++))[1] = " Passivo corrente";
      //53
      ( (String[])dados.elementAt (i++))[1] = "    Fornecedores";
      //54
      ( (String[])dados.elementAt (i++))[1] = "    Adiantamentos de clientes";
      //55
      ( (String[])dados.elementAt (i++))[1] = "    Estado e outros entes p\u00fablicos";
      //56
      ( (String[])dados.elementAt (i++))[1] = "    Accionistas/s\u00f3cios";
      //57
      ( (String[])dados.elementAt (i++))[1] = "    Financiamentos obtidos";
      //58
      ( (String[])dados.elementAt (i++))[1] = "    Outras contas a pagar";
      //59
      ( (String[])dados.elementAt (i++))[1] = "    Diferimentos";
      //60
      ( (String[])dados.elementAt (i++))[1] = "    Passivos financeiros detidos para negocia\u00e7\u00e3o";
      //61
      ( (String[])dados.elementAt (i++))[1] = "    Outros passivos financeiros";
      //62
      ( (String[])dados.elementAt (i++))[1] = "    Passivos n\u00e3o correntes detidos para venda";
      //63
      ( (String[])dados.elementAt (i++))[1] = "    Outros passivos correntes";
      //64
      ( (String[])dados.elementAt (i++))[1] = " TOTAL DO PASSIVO";
      //65
      ( (String[])dados.elementAt (i++))[1] = " TOTAL DO CAPITAL PR\u00d3PRIO + PASSIVO";

      //Sums
      ( (CHTabQuadro)handler).row_autocalc[1] = "$soma(+2,+3,+4,+5,+6,+7,+8,+9,+10,+11,+12)";
      ( (CHTabQuadro)handler).row_autocalc[13] = "$soma(+14,+15,+16,+17,+18,+19,+20,+21,+22,+23,+24,+25,+26)";
      ( (CHTabQuadro)handler).row_autocalc[27] = "$soma(+1,+13)";
      ( (CHTabQuadro)handler).row_autocalc[29] = "$soma(+30,+31,+32,+33,+34,+35,+36,+37,+38,+39)";
      ( (CHTabQuadro)handler).row_autocalc[43] = "$soma(+29,+40,+41,+42)";
      ( (CHTabQuadro)handler).row_autocalc[45] = "$soma(+46,+47,+48,+49,+50)";
      ( (CHTabQuadro)handler).row_autocalc[51] = "$soma(+52,+53,+54,+55,+56,+57,+58,+59,+60,+61,+62)";
      ( (CHTabQuadro)handler).row_autocalc[63] = "$soma(+45,+51)";
      ( (CHTabQuadro)handler).row_autocalc[64] = "$soma(+43,+63)";
   }
}
