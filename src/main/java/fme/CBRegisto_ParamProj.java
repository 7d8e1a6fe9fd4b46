/*
 * Holds two yes/no answers, param_1 and param_2, each with the values "1" and "0" and bound to
 * checkbox pairs on the IdProm_3 page. Both are required only for tab_index 0; any other index
 * still runs extract but never adds a message.
 */
package fme;

class CBRegisto_ParamProj extends CBRegisto {

  @Override
  public String getPagina() {
    return "IdProm_3";
  }

  Frame_IdProm_3 P01;
  int tab_index = 0;

  CBRegisto_ParamProj() {
    P01 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P01 == null) return;
    initialize();
  }

  CBRegisto_ParamProj(Frame_IdProm_3 pagina, int idx) {
    P01 = pagina;
    tab_index = idx;
    initialize();
  }

  void initialize() {

    this.tag = "ParamProj";
    started = true;

    CHCampo_Opt opt_1 = new CHCampo_Opt("param_1",this);
    opt_1.setOptions("1","0");
    opt_1.addComponent(P01.getJCheckBox_Sim_1());
    opt_1.addComponent(P01.getJCheckBox_Nao_1());
    opt_1.dummy = P01.jCheckBox_1Clear;
    Campos.add(opt_1);
    CHCampo_Opt opt_2 = new CHCampo_Opt("param_2",this);
    opt_2.setOptions("1","0");
    opt_2.addComponent(P01.getJCheckBox_Sim_2());
    opt_2.addComponent(P01.getJCheckBox_Nao_2());
    opt_2.dummy = P01.jCheckBox_2Clear;
    Campos.add(opt_2);
  }

  /**
   * Empty override: changes to these two fields trigger no further page updates from this record.
   */
  @Override
  void on_update(String tag) {

  }

  /**
   * A non-empty cp is appended to the group title; an empty cp keeps the plain title.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp) {

    String titulo = "Outros dados de caracterização";
    if (cp.length() > 0) {
      titulo = titulo + cp;
    }

    if (err_list == null) err_list = new CHValid_Grp(this,titulo);
    
    this.extract();

    // Example: with tab_index 1 and both answers blank, the returned group gets nothing from this
    // record.
    if (this.getByName("param_1").isEmpty() && tab_index == 0) {
      err_list.add_msg(new CHValid_Msg("param_1","Possui ou pertence a um grupo empresarial com facturação anual consolidada superior a 75 milhões de Euros ? - %o"));
    }
    if (this.getByName("param_2").isEmpty() && tab_index == 0) {
      err_list.add_msg(new CHValid_Msg("param_2","Pretende candidatar-se aos benefícios fiscais previstos no DL 249/2009 ? - %o"));
    }
        
    return err_list;

  }

}
