/*
 * Binds the PME page's text fields, region option, region combo and declaration box to named form
 * fields, keeps the region combo in step with the single-region answer, adds a region description
 * to the XML output and validates the joint-project figures. The constructor registers every field
 * in Campos. on_update switches the combo on or off from the regiao_unica value, and after_open
 * replays that rule. validar first calls extract() to read the current values, then gathers errors
 * and warnings into one CHValid_Grp.
 */
package fme;

class CBRegisto_CaracConjuntos extends CBRegisto {

  public String getPagina() {
    return "PME";
  }
  Frame_PME     P01;

    CBRegisto_CaracConjuntos() {
                  tag = "Conjuntos";
        P01 = (Frame_PME)fmeFrame.Paginas.getPage("PME");
        // If the page cannot be found, no fields are registered and started is not set.
        if(P01 == null) return;
        started = true;

        Campos.add( new CHCampo_Text("n_pme_prev", P01.getjTextField_n_PME_prev(), CFLib.VLD_INT));
        Campos.add( new CHCampo_Text("n_pme_apres", P01.getjTextField_n_PME_apres(), CFLib.VLD_INT));
        Campos.add( new CHCampo_Text("elegivel_apres", P01.getjTextField_Eleg_apres(), CFLib.VLD_VALOR));
        CHCampo_Opt opt_c;
        Campos.add( opt_c = new CHCampo_Opt("regiao_unica", this));
                opt_c.setOptions( "1", "0");
                opt_c.addComponent(P01.getJCheckBox_Regiao_Sim());
                opt_c.addComponent(P01.getjCheckBox_Regiao_Nao()); 
                opt_c.dummy = P01.jCheckBox_RegiaoClear;
        Campos.add( new CHCampo_Combo("nuts_ii", "NUTS_II", P01.getJComboBox_Regiao(), this));
        Campos.add( opt_c = new CHCampo_Opt( "declaracao", new String[]{"1"}, this));
                opt_c.addComponent(P01.getjCheckBox_Declaracao());
                opt_c.dummy = P01.jCheckBox_DeclaracaoClear;
    }
    void    Clear() {
        // Clear resets every field except elegivel_apres, which keeps its value.
        for(int i=0; i< Campos.size(); i++)
            if(!((CHCampo)Campos.elementAt(i)).tag.equals("elegivel_apres"))
                ((CHCampo)Campos.elementAt(i)).clear();
    }
    void after_open() {
        // Replays the region rule after data is loaded so the combo's enabled state and colours
        // match the stored regiao_unica value.
        on_update("regiao_unica");
    }

    void on_update(String tag) {
        if (tag.equals("regiao_unica"))
            if (getByName("regiao_unica").v.equals("1") ) {
                P01.jLabel_RegiaoInv.setForeground(fmeFrame.color_1);
                P01.getJComboBox_Regiao().setEnabled(true);
                P01.getJComboBox_Regiao().setForeground(fmeFrame.color_1);
            } else {
                P01.jLabel_RegiaoInv.setForeground(fmeFrame.color_2);
                getByName("nuts_ii").v = "";
                P01.getJComboBox_Regiao().setSelectedIndex(0);
                P01.getJComboBox_Regiao().setEnabled(false);
                P01.getJComboBox_Regiao().setForeground(fmeFrame.color_2);
            }
    }

    String  on_xml(String tag) {
    String  s = "";
        // Only nuts_ii produces extra XML: the NUTS_II description of the selected code as
        // nuts_ii_d, or an empty nuts_ii_d element when no region is chosen. Every other tag
        // returns "".
        if(tag.equals("nuts_ii")) {
            String  c = getByName(tag).getStringValue();
            if(c.length() == 0)
                s += "<nuts_ii_d/>\n";
            else
                s += _lib.xml_encode("nuts_ii_d", CTabelas.NUTS_II.getDesign(c));
        }

    return s;
    }
    
    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list == null)
            err_list = new CHValid_Grp(this, "Características do projecto conjunto");
        extract();

    // n_pme_prev 
        if(getByName("n_pme_prev").isEmpty())
            err_list.add_msg(new CHValid_Msg("n_pme_prev", "Nº de PME envolvidas no projecto conjunto (Previsto) - %o"));
        else {
            // PME >= 50% prevista
            int prev = _lib.numUnNull(getByName("n_pme_prev").v);
            int apres = _lib.numUnNull(getByName("n_pme_apres").v);
            // This is only a warning. The submitted count must reach half the forecast and at
            // least 5. With a forecast of 20, 9 warns and 10 passes. With a forecast of 6, half is
            // 3 but the floor of 5 still applies, so 4 warns.
            if(apres < (prev*0.5) || apres< 5)
                err_list.add_msg(new CHValid_Msg("n_pme_prev", 'W', "Nº de PME envolvidas no projecto conjunto - o Apresentado deverá ser 50% do Previsto, com um mínimo de 5"));
        }
    // regiao_unica
        if(getByName("regiao_unica").isEmpty())
            err_list.add_msg(new CHValid_Msg("regiao_unica", "O Investimento vai estar concentrado numa só Região ? - %o"));
    // nuts_ii
        else
        if(getByName("regiao_unica").v.equals("1")) {
            // When the answer is "1" a region is required, and when it is "0" a region must not be
            // filled in.
            if(getByName("nuts_ii").isEmpty())
                err_list.add_msg(new CHValid_Msg("nuts_ii", "Região onde o Investimento vai estar concentrado - %o"));
        }
        else
        if(getByName("regiao_unica").v.equals("0"))
            if(!getByName("nuts_ii").isEmpty())
                err_list.add_msg(new CHValid_Msg("nuts_ii", "Região onde o Investimento vai estar concentrado - Neste Caso Não Preenche" ));

    // declaração
        if(getByName("declaracao").isEmpty())
            err_list.add_msg(new CHValid_Msg("declaracao", "Declaro ter verificado que todas as empresas identificadas... - %o"));

    return err_list;
    }
}
